/*
 * Serves two roles: a static table that maps numeric ids to fixed interface and prayer strings,
 * and an instance that splits one string into lines fitting the clip width of a Graphics with a
 * given Font. An instance keeps its text and a cursor, position, shared by all its methods.
 * skipWord moves the cursor to the next space or newline. nextLine builds a line from whole words
 * starting where the previous call stopped, and rolls back a word that would overflow. isAtEnd
 * reports whether anything but whitespace remains past the cursor, which tells whether another
 * nextLine call has anything to draw.
 */
package com.dramelio.rosario;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextWrapper {
	/**
	 * position is the cursor kept between calls, lineStart and wordStart are scratch values for
	 * nextLine, and length caches the text length.
	 */
	private int position=0, lineStart=0, length=0, wordStart=0;
	/**
	 * Set by skipWord when it stops at a newline, and cleared by nextLine once that line is ended.
	 */
	private boolean newlineSeen;
	private String text;
	
	/**
	 * With this constructor text stays null, so only the static getText can be used; the line
	 * methods need the String constructor.
	 */
	public TextWrapper(){
	}
	
	/**
	 * Ids 1 to 21 are labels and list entries. From 101 up, an odd id holds a text body and the
	 * next even id its short title, for example 161 with 162 or 157 with 158; some titles are
	 * empty or a single space. Every case returns a literal, so the result is never null.
	 */
	public static String getText(int what){
		switch(what){
		case 1:
			return "Author";
		case 2:
			return "Next";
		case 3:
			return "End";
		case 4:
			return "Choose prayer";
		case 5:
			return "Bead";
		case 6:
			return "Mysteries";
		case 7:
		    return "Rosary";
		case 8:
			return "Choose mysteries";
		case 9:
			return "Joyful";
		case 10:
			return "Sorrowful";
		case 11:
			return "Glorious";
		case 12:
			return "Luminous";
		case 13:
			return "Joyful Mon,Sat";
		case 14:
			return "Sorrowful Tue,Fri";
		case 15:
			return "Glorious Wed,Sun";
		case 16:
			return "Luminous Thu";
		case 17:
			return "Rosary contemp.";
		case 18:
			return "DM Chaplet";
		case 19:
			return "SHoJ novenna";
		case 20:
			return "HS Chaplet";
		case 21:
			return "Decade";
		case 101:
			return "Our Father, who are in heaven, hallowed by the name; Thy kingdom come; Thy will be done on earth as it is in heaven. Give us this day our daily bread; and forgive us our trespasses as we forgive those who trespass against us; and lead us not into temptation, but deliver us from evil.";
		case 102:
			return "Our Father";
		case 103:
			return "Hail Mary, full of grace. The Lord is with thee. Blessed art thou amongst women, and blessed is the fruit of thy womb, Jesus. Holy Mary, Mother of God, pray for us sinners, now and at the hour of our death, Amen.";
		case 104:
			return "Hail Mary";
		case 105:
			return "I believe in God, the Father Almighty, Creator of Heaven and earth; and in Jesus Christ, His only Son, Our Lord, Who was conceived by the Holy Ghost, born of the Virgin Mary, suffered under Pontius Pilate, was crucified; died, and was buried. He descended into Hell; the third day He arose again from the dead; He ascended into Heaven, sitteth at the right hand of God, the Father Almighty; from thence He shall come to judge the living and the dead. I believe in the Holy Spirit, the holy Catholic Church, the communion of saints, the forgiveness of sins, the resurrection of the body, and the life everlasting. Amen.";
		case 106:
			return "The Apostle's Creed";
		case 107:
			return "Glory be to the Father, and to the Son, and to the Holy Spirit. As it was at the begining, is now, and ever shall be.";
		case 108:
			return "Doxology";
		case 109:
			return "O my Jesus, have mercy on us. Forgive us our sins. Save us from the fires of hell. Take all souls into heaven, especially, those most in need of thy mercy. Amen.";
		case 110:
			return "Decade prayer";
		case 111:
			return "Hail, holy Queen, Mother of mercy, hail, our life, our sweetness and our hope. To thee do we cry, poor banished children of Eve: to thee do we send up our sighs, mourning and weeping in this vale of tears. Turn then, most gracious Advocate, thine eyes of mercy toward us, and after this our exile, show unto us the blessed fruit of thy womb, Jesus, O merciful, O loving, O sweet Virgin Mary! Amen.";
		case 112:
			return "Salve Regina";
		case 113:
			return "...";
		case 114:
			return "Contemplation";
		case 115:
			return "Eternal Father, I offer You the Body and Blood, Soul and Divinity of Your dearly beloved Son, Our Lord Jesus Christ, in atonement for our sins and those of the whole world; for the sake of His sorrowful Passion, have mercy on us.";
		case 116:
			return "";
		case 117:
			return "For the sake of His sorrowful Passion, have mercy on us and on the whole world.";
		case 118:
			return "";
		case 119:
			return "Holy God, Holy Mighty One, Holy Immortal One, have mercy on us and on the whole world.";
		case 120:
			return "";
		case 121:
			return "I. O my Jesus, you have said: \"Truly I say to you, ask and you will receive, seek and you will find, knock and it will be opened to you.\" Behold I knock, I seek and ask for the grace of...... (here name your request)";
		case 122:
			return "O my Jesus";
		case 123:
			return "II. O my Jesus, you have said: \"Truly I say to you, if you ask anything of the Father in my name, he will give it to you.\" Behold, in your name, I ask the Father for the grace of.......(here name your request)";
		case 124:
			return "O my Jesus";
		case 125:
			return "III. O my Jesus, you have said: \"Truly I say to you, heaven and earth will pass away but my words will not pass away.\" Encouraged by your infallible words I now ask for the grace of.....(here name your request)";
		case 126:
			return "O my Jesus";
		case 127:
			return "Sacred Heart of Jesus, I place all my trust in you.";
		case 128:
			return "Sacred Heart";
		case 129:
			return "St. Joseph, foster father of Jesus, pray for us.";
		case 130:
			return "";
		case 131:
			return "Hail, holy Queen, Mother of mercy, hail, our life, our sweetness and our hope. To thee do we cry, poor banished children of Eve: to thee do we send up our sighs, mourning and weeping in this vale of tears. Turn then, most gracious Advocate, thine eyes of mercy toward us, and after this our exile, show unto us the blessed fruit of thy womb, Jesus, O merciful, O loving, O sweet Virgin Mary! Amen. ";
		case 132:
			return "Hail, holy Queen";
		case 133:
			return "O Sacred Heart of Jesus, for whom it is impossible not to have compassion on the afflicted, have pity on us miserable sinners and grant us the grace which we ask of you, through the Sorrowful and Immaculate Heart of Mary, your tender Mother and ours.";
		case 134:
			return "O Sacred Heart of Jesus";
		case 166:
			return "Cross sign";
		case 135:
			return "Come, Holy Ghost Creator blest,\nAnd in our souls take up Thy rest,\nCome with Thy grace and heavenly aid,\nAnd fill the hearts which Thou hast made.\n \nTo Thee, the Comforter, we cry,\nTo Thee, the gift of God most high,\nThe fount of life, the fire of love,\nThe soul's anointing from above.\n \nThe sevenfold gifts of grace are Thine,\nO Finger of the hand Divine;\nTrue promise of the Father Thou,\nWho dost the tongue with speech endow.\n \nThy light to every thought impart,\nAnd shed Thy love in every heart;\nOur body's poor infirmity\nWith strength perpetual fortify.\n \nOur mortal foe afar repel,\nGrant us henceforth in peace to dwell;\nIf Thou be our preventing guide,\nNo evil can our steps betide.\n \nMake Thou to us the Father known;\nTeach us the Eternal Son to own,\nAnd Thee, Whose name we ever bless,\nOf Both the Spirit to confess.\n \nAll glory while the ages run\nBe to the Father and the Son,\nWho rose from death; the same to Thee,\nO Holy Ghost, eternally.\nAmen.";
		case 136:
			return "Invocation of The Holy Spirit";
		case 137:
			return "1. V -For Thy holy gift of Knowledge R -We pray O Lord";
		case 138:
			return "";
		case 139:
			return "2. V -For Thy holy gift of Understanding R -We pray O Lord";
		case 140:
			return "";
		case 141:
			return "3. V -For Thy holy gift of Wisdom R -We pray O Lord";
		case 142:
			return "";
		case 143:
			return "4. V -For Thy holy gift of Counsel R -We pray O Lord";
		case 144:
			return "";
		case 145:
			return "5. V -For Thy holy gift of Fortitude R -We pray O Lord";
		case 146:
			return "";
		case 147:
			return "6. V -For Thy holy gift of Piety R -We pray O Lord";
		case 148:
			return "";
		case 149:
			return "7. V -For Thy holy gift of a Holy Fear of God R -We pray O Lord";
		case 150:
			return "";
		case 151:
			return "V -Come, Holy Spirit, fill the hearts of your faithful. R -And kindle in them the fire of your love. V -Send forth your spirit, Lord, and they shall be created. R -And thou shalt renew the face of the earth.\nLet us pray,\nO God, who by the light of the Holy Spirit did instruct the hearts of your faithful; grant that in the same Spirit we may be truly wise and ever rejoice in his consolation. Through the same Christ, our Lord. Amen.";
		case 152:
			return "";
		case 153:
			return "Mark 11,24-25:  I tell you, therefore, everything you ask and pray for, believe that you have it already, and it will be yours. And when you stand in prayer, forgive whatever you have against anybody, so that your Father in heaven may forgive your failings too.' \n \nFirst three Hail Mary are prayed in intention of faith, hope and love.";
		case 154:
			return "Reflect about intentions";
		case 155:
			return "Glory be to the Father, and to the Son, and to the Holy Spirit. As it was at the begining, is now, and ever shall be.\n \nO my Jesus, have mercy on us. Forgive us our sins. Save us from the fires of hell. Take all souls into heaven, especially, those most in need of thy mercy. Amen.";
		case 156:
			return "Doxology, Fatima prayer";
		case 157:
			return "LEFT-previous prayer\nRIGHT or 'Next'-next prayer\nUP and DOWN-text scrolling\nIf there is no vibration turn it on in options for calls and/or in games/applications options.";
		case 158:
			return "Instruction";
		case 159:
			return "(C) Sam Sample 2007-2011\nwww.rosary-app.example\n \nExcerpts from The New Jerusalem Bible";
		case 160:
			return "Authors";
		case 161:
			return "Comments:\nApplication is designed mainly for learning of prayers. It also enables praying on rosary without traditional chaplet because phone vibrates after the decade in Rosary and The Divine Mercy Chaplet. You could also read the contemplations when praying on rosary. Remember to think of the mystery when praying. More information about praying Rosary: www.rosary-app.example (Links)";
		case 162:
			return "Help";
		case 163:
			return "Mark 11,24-25:  I tell you, therefore, everything you ask and pray for, believe that you have it already, and it will be yours. And when you stand in prayer, forgive whatever you have against anybody, so that your Father in heaven may forgive your failings too.'";
		case 164:
			return "Reflect about intentions";
		case 165:
			return "In the name of the Father, and the Son, and the Holy Spirit. Amen.";
		case 167:
			return "Pelas inten\u00e7\u00f5es de sua santidade o Papa, e pelas almas do purgat\u00f3rio";
		case 168:
			return " ";
		case 169:
			return "Nossa Senhora de Fatima, rogai por n\u00f3s";
		case 170:
			return " ";
		case 171:
			return "Rainha concebida sem pecado original, rogai por n\u00f3s";
		case 172:
			return " ";
		case 173:
			return "Rainha da Paz, dai-nos a Paz";
		case 174:
			return " ";
		// An unknown id gives a visible placeholder rather than null, for example getText(999)
		// returns "No translation for 999".
		default:
			return "No translation for "+what;
		
		}
	}
	
	public TextWrapper(String text){
		this.text=text;
		// The length is cached once. A null text throws here, because length() is called on it.
		length=text.length();
	}
	
	
	
	
	// moves position to the end of the current word, noting a line break
	public void skipWord(){
		// Stops on a space or newline without consuming it, so the separator is left for the
		// caller. If the cursor is already on a separator, it returns without moving.
		while(position<length){
			if(text.charAt(position)=='\n'){
				newlineSeen=true;
				return;
			}
			if((text.charAt(position))==' '){
				return;
			}
			
			position++;
		}
	}
	
	// returns {start, length} of the next line that fits the clip width
	public int[] nextLine(Graphics g, Font f){
		// Consumes the single separator left by the previous call. charAt is read without a bounds
		// check, so position must be below length, which holds whenever isAtEnd is false.
		if(text.charAt(position)==' ' || text.charAt(position)=='\n')
			position++;
		
		lineStart=position;

		while(position<length && (text.charAt(position))!='\n'){
			if(text.charAt(position)==' '){
				// Skips the one space between words; a second space in a row is then treated as an
				// empty word.
				position++;
			}
				
			wordStart=position;
			skipWord();

			// A single word wider than the clip is cut back one character at a time until it fits,
			// so the rest of it starts the next line. The +2 leaves a two-pixel margin in each
			// width test.
			if(f.substringWidth(text, wordStart, position-wordStart)+2>g.getClipWidth()){
				while(f.substringWidth(text, wordStart, position-wordStart)+2>g.getClipWidth())
					position--;
			}
			
			// If the line with this word is too wide, the cursor goes back to wordStart so the
			// word starts the next line. For example, "ab cd" with a clip that fits only "ab"
			// returns {0,3}: "ab" plus its trailing space. The next call then starts at 'c'.
			if (f.substringWidth(text, lineStart, position-lineStart)+2>g.getClipWidth()){
				position=wordStart;
				break;
			}
			
			// A newline ends the line. The newline itself stays at position and is skipped at the
			// start of the next call.
			if(newlineSeen){
				newlineSeen=false;
				break;
			}
			
			// Stops on reaching the last character.
			if(position>=text.length()-1)
				break;
		}
		
		
		// The separator at position is not included in the returned length; the next call skips
		// it.
		return new int[]{lineStart, position-lineStart};
	}
	
	/**
	 * True once nothing but separators is left to draw.
	 */
	public boolean isAtEnd(){
		// trim drops spaces, newlines and other control characters, so a cursor resting on a final
		// newline counts as the end.
		if(text.substring(position).trim().length()==0){
			return true;
		} else {
			return false;
		}
	}
}
