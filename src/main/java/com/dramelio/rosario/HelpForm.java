/*
 * Builds a help screen titled with text 162 that holds three labelled text items: comments,
 * instructions and authors. Each label and body comes from TextWrapper's numbered table.
 */
package com.dramelio.rosario;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public final class HelpForm extends Form {
	
	public HelpForm(){
		// The title is set right after construction, from the same entry used as the first item's
		// label.
		super("");
		setTitle(TextWrapper.getText(162));
		
		StringItem commentsItem=new StringItem(
				TextWrapper.getText(162),
				TextWrapper.getText(161));
		append(commentsItem);

		StringItem instructionItem=new StringItem(
				TextWrapper.getText(158),
				TextWrapper.getText(157));
		append(instructionItem);
		
		StringItem authorsItem=new StringItem(
				TextWrapper.getText(160),
				TextWrapper.getText(159));
		append(authorsItem);
	}
}
