package com.dramelio.rosario;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public final class HelpForm extends Form {
	
	/**
	 * The title is set after super(""). The sections appear in this order: comments, instruction,
	 * authors.
	 */
	public HelpForm(){
		super("");
		setTitle(TextWrapper.getText(162));
		
		StringItem helpItem=new StringItem(
				TextWrapper.getText(162),
				TextWrapper.getText(161));
		append(helpItem);

		StringItem helpItem3=new StringItem(
				TextWrapper.getText(158),
				TextWrapper.getText(157));
		append(helpItem3);
		
		StringItem helpItem2=new StringItem(
				TextWrapper.getText(160),
				TextWrapper.getText(159));
		append(helpItem2);
	}
}
