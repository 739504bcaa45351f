/*
 * Supplies mystery text for prayers that step through a sequence of element codes. The constructor
 * picks a set of mysteries from the current weekday. Whenever the current entry of the inherited
 * elements array equals countedElement, getTitle and getContent switch from the base Prayer text
 * to getDescription and getScripture. Both of those look up the same pair of inherited fields,
 * mysterySet (0 to 3) and mysteryNumber (1 to 5), so heading and passage describe the same
 * mystery. Subclasses such as ShortPrayer fill elements and countedElement; this class only reads
 * them.
 */
package unnamed;

import com.dramelio.rosario.TextWrapper;

/**
 * Left non-final so subclasses can set the element sequence. getVariantNames, getVariantsTitle,
 * getScripture, getDescription and getDailyMysteryIndex are final, while getTitle and getContent
 * can still be overridden.
 */
public class MysteryPrayer extends Prayer {
    /** Starts on today's set of mysteries. */
    MysteryPrayer() {
        // Only the set is chosen here; mysteryNumber keeps whatever the base class gives it.
        // getScripture and getDescription return an empty string until mysteryNumber lies in 1 to
        // 5. Example: built on a Thursday, mysterySet becomes 1.
        mysterySet = getDailyMysteryIndex();
    }

    /** On the counted element the title is the mystery's description. */
    public String getTitle() {
        // The test reads elements[element], so element must be a valid index or
        // ArrayIndexOutOfBoundsException is thrown. Example with ShortPrayer (elements
        // 163,113,113,113,113,113, countedElement 113): at element 0 the entry 163 differs, so the
        // base title is used. At element 1 the entry is 113, so the mystery description is
        // returned.
        return elements[element] == countedElement ? getDescription() : super.getTitle();
    }

    /** On the counted element the text is the mystery's scripture. */
    public String getContent() {
        // Uses the same test as getTitle, so title and content switch together. When no passage
        // matches, the result is an empty string, and PrayerScreen then skips its body block,
        // since it compares getContent() with "" before calling drawBlock.
        return elements[element] == countedElement ? getScripture() : super.getContent();
    }

    /**
     * A new array is built on every call, so a caller may change it without affecting later calls.
     * The four labels are taken from TextWrapper in the order 13, 16, 14, 15.
     */
    public final String[] getVariantNames() {
        String[] ss = {
            TextWrapper.getText(13),
            TextWrapper.getText(16),
            TextWrapper.getText(14),
            TextWrapper.getText(15)
        };
        return ss;
    }
    
    /**
     * Fetched from TextWrapper on each call rather than kept in a field.
     */
    public final String getVariantsTitle() {
        return TextWrapper.getText(8);
    }
    
    /**
     * Two-level lookup: the outer switch picks the set by mysterySet, and the inner switch picks
     * the passage by mysteryNumber. The number counts from 1 while the set counts from 0. Every
     * matched inner case returns at once, so no passage falls through into the next. Example:
     * mysterySet 2 with mysteryNumber 4 returns the passage cited as Mark 15,23-27.
     */
    public final String getScripture() {
        // A mysterySet outside 0 to 3 matches no case and drops straight to the empty-string
        // return at the end.
        switch (mysterySet) {
            // Set 0; the matching branch of getDescription names it Joyful and adds a virtue after
            // each title.
            case 0:
                // Inner numbering here and in the three other sets runs 1 to 5, the same labels
                // getDescription uses, so a given pair picks matching heading and passage.
                switch (mysteryNumber) {
                    // Each passage begins with its citation, followed by the text joined with +
                    // across source lines. Joined literals form one constant expression, so no
                    // string is built per call.
                    case 1:
                        return "Luke 1,35-38: The angel answered, 'The " 
                            + "Holy Spirit will come upon you, and the " 
                            + "power of the Most High will cover you with "
                            + "its shadow. And so the child will be holy "
                            + "and will be called Son of God. And I tell you "
                            + "this too: your cousin Elizabeth also, in " 
                            + "her old age, has conceived a son, and she "
                            + "whom people called barren is now in her sixth "
                            + "month, for nothing is impossible to God.' "
                            + "Mary said, 'You see before you the Lord's " 
                            + "servant, let it happen to me as you have "
                            + "said.' And the angel left her.";
                    // Like every inner case, this one returns directly; without the return,
                    // control would run on into case 3 and yield the next passage instead.
                    case 2:
                        return "Luke 1,41-45:  Now it happened that as "
                            + "soon as Elizabeth heard Mary's greeting, the "
                            + "child leapt in her womb and Elizabeth was "
                            + "filled with the Holy Spirit. She gave a " 
                            + "loud cry and said, 'Of all women you are "
                            + "the most blessed, and blessed is the fruit " 
                            + "of your womb. Why should I be honoured with "
                            + "a visit from the mother of my Lord? " 
                            + "Look, the moment your greeting reached my "
                            + "ears, the child in my womb leapt for joy. "
                            + "Yes, blessed is she who believed that the "
                            + "promise made her by the Lord would be fulfilled.'";
                    // Pairs with the set 0, case 3 heading in getDescription, so the counted
                    // element shows this text under that title.
                    case 3:
                        return "Matthew 1,18-21: This is how Jesus Christ "
                            + "came to be born. His mother Mary was betrothed "
                            + "to Joseph; but before they came to live "
                            + "together she was found to be with child "
                            + "through the Holy Spirit. Her husband Joseph, "
                            + "being an upright man and wanting to spare "
                            + "her disgrace, decided to divorce her "
                            + "informally. He had made up his mind to do this "
                            + "when suddenly the angel of the Lord appeared "
                            + "to him in a dream and said, 'Joseph son of "
                            + "David, do not be afraid to take Mary home as "
                            + "your wife, because she has conceived what is "
                            + "in her by the Holy Spirit. " 
                            + "She will give birth to a son and you must "
                            + "name him Jesus, because he is the one who is "
                            + "to save his people from their sins.'";
                    case 4:
                        return "Luke 2,22-24: And when the day came for "
                            + "them to be purified in keeping with the Law of "
                            + "Moses, they took him up to Jerusalem to " 
                            + "present him to the Lord- observing what is "
                            + "written in the Law of the Lord: Every "
                            + "first-born male must be consecrated to the "
                            + "Lord- and also to offer in sacrifice, in "
                            + "accordance with what is prescribed in the "
                            + "Law of the Lord, a pair of turtledoves or "
                            + "two young pigeons.";
                    case 5:
                        return "Luke 2,46-50: It happened that, three "
                            + "days later, they found him in the Temple, "
                            + "sitting among the teachers, listening to them, "
                            + "and asking them questions;"
                            + "and all those who heard him were astounded "
                            + "at his intelligence and his replies.They "
                            + "were overcome when they saw him, and his "
                            + "mother said to him, 'My child, why have you "
                            + "done this to us? See how worried your " 
                            + "father and I have been, looking for you.' " 
                            + "He replied, 'Why were you looking for me? " 
                            + "Did you not know that I must be in my "
                            + "Father's house?' " 
                            + "But they did not understand what he meant.";
                }

                // Reached only when mysteryNumber is outside 1 to 5 within set 0; break leaves the
                // outer switch and ends at the empty-string return.
                break;

            // Set 1, named Luminous in getDescription; it is the set chosen on Thursdays by
            // getDailyMysteryIndex.
            case 1:
                switch (mysteryNumber) {
                    // Example: constructed on a Thursday with mysteryNumber 1, getContent at the
                    // counted element returns this passage.
                    case 1:
                        return "Mark 1,9-11: It was at this time that "
                            + "Jesus came from Nazareth in Galilee and was " 
                            + "baptised in the Jordan by John. And at once, "
                            + "as he was coming up out of the water, he saw "
                            + "the heavens torn apart and the Spirit, like " 
                            + "a dove, descending on him. And a voice came "
                            + "from heaven, 'You are my Son, the Beloved; "
                            + "my favour rests on you.'";
                    case 2:
                        return "J 2,1-5: On the third day there was a " 
                            + "wedding at Cana in Galilee. The mother " 
                            + "of Jesus was there, and Jesus and his "
                            + "disciples had also been invited. " 
                            + "And they ran out of wine, since the wine "
                            + "provided for the feast had all been used, " 
                            + "and the mother of Jesus said to him, "
                            + "'They have no wine.' Jesus said, "
                            + "'Woman, what do you want from me? My hour "
                            + "has not come yet.' His mother said to the "
                            + "servants, 'Do whatever he tells you. ";
                    case 3:
                        return "Matthew 9,20-22: Then suddenly from "
                            + "behind him came a woman, who had been "
                            + "suffering from a haemorrhage for twelve "
                            + "years, and she touched the fringe of his "
                            + "cloak, for she was thinking, 'If only I "
                            + "can touch his cloak I shall be saved.' "
                            + "Jesus turned round and saw her; and he "
                            + "said to her, 'Courage, my daughter, your "
                            + "faith has saved you.' "
                            + "And from that moment the woman was saved.";
                    case 4:
                        return "Matthew 17,1-4: Six days later, "
                            + "Jesus took with him Peter and James "
                            + "and his brother John and led them up a "
                            + "high mountain by themselves. There in "
                            + "their presence he was transfigured: " 
                            + "his face shone like the sun and his " 
                            + "clothes became as dazzling as light. "
                            + "And suddenly Moses and Elijah appeared " 
                            + "to them; they were talking with him. "
                            + "Then Peter spoke to Jesus. 'Lord,' "
                            + "he said, 'it is wonderful for us to be "
                            + "here; if you want me to, I will make "
                            + "three shelters here, one for you, "
                            + "one for Moses and one for Elijah.'";
                    case 5:
                        return "Matthew 26,26-30: Now as they " 
                            + "were eating, Jesus took bread, "
                            + "and when he had said the blessing "
                            + "he broke it and gave it to the " 
                            + "disciples. 'Take it and eat,' "
                            + "he said, 'this is my body.' Then "
                            + "he took a cup, and when he had "
                            + "given thanks he handed it to them "
                            + "saying, 'Drink from this, all of you, " 
                            + "for this is my blood, the blood of the "
                            + "covenant, poured out for many for the "
                            + "forgiveness of sins. From now on, I "
                            + "tell you, I shall never again drink "
                            + "wine until the day I drink the new "
                            + "wine with you in the kingdom of my "
                            + "Father.' "
                            + "After the psalms had been sung they "
                            + "left for the Mount of Olives.";
                }

                // As at the end of set 0, an unmatched mysteryNumber leaves through this break to
                // the empty result.
                break;

            // Set 2, named Sorrowful in getDescription; getDailyMysteryIndex chooses it on
            // Tuesdays and Fridays.
            case 2:
                switch (mysteryNumber) {
                    case 1:
                        return "Mark 14,36-38: 'Abba,Father!' he said, "
                            + "'For you everything is possible. Take "
                            + "this cup away from me. But let it be as "
                            + "you, not I, would have it.' "
                            + "He came back and found them sleeping, " 
                            + "and he said to Peter, 'Simon, are you "
                            + "asleep? Had you not the strength to " 
                            + "stay awake one hour? Stay awake and " 
                            + "pray not to be put to the test. "
                            + "The spirit is willing enough, " 
                            + "but human nature is weak.' ";
                    case 2:
                        return "Luke 23,13-16: Pilate then summoned "
                            + "the chief priests and the leading men "
                            + "and the people. He said to them, "
                            + "'You brought this man before me as a " 
                            + "popular agitator. Now I have gone into "
                            + "the matter myself in your presence and "
                            + "found no grounds in the man for any of " 
                            + "the charges you bring against him. Nor "
                            + "has Herod either, since he has sent him "
                            + "back to us. As you can see, the man "
                            + "has done nothing that deserves death, "
                            + "so I shall have him flogged and then "
                            + "let him go.'";
                    case 3:
                        return "Matthew 27,27-31: Then the " 
                            + "governor's soldiers took Jesus with them "
                            + "into the Praetorium and collected the whole "
                            + "cohort round him. And they stripped him and "
                            + "put a scarlet cloak round him, and having "
                            + "twisted some thorns into a crown they put "
                            + "this on his head and placed a reed in his "
                            + "right hand. To make fun of him they knelt "
                            + "to him saying, 'Hail, king of the Jews!' "
                            + "And they spat on him and took the reed and "
                            + "struck him on the head with it. And when "
                            + "they had finished making fun of him, they "
                            + "took off the cloak and dressed him in his "
                            + "own clothes and led him away to crucifixion.";
                    case 4:
                        return "Mark 15,23-27: They offered him "
                            + "wine mixed with myrrh, but he refused it. "
                            + "Then they crucified him, and shared out "
                            + "his clothing, casting lots to decide what "
                            + "each should get. It was the third hour "
                            + "when they crucified him. The inscription "
                            + "giving the charge against him read, "
                            + "'The King of the Jews'. " 
                            + "And they crucified two bandits with him, "
                            + "one on his right and one on his left.";
                    case 5:
                        return "Matthew 27,45-50: From the sixth hour "
                            + "there was darkness over all the land until "
                            + "the ninth hour. And about the ninth hour, "
                            + "Jesus cried out in a loud voice, "
                            + "'Eli, eli, lama sabachthani?' " 
                            + "that is, 'My God, my God, why have you "
                            + "forsaken me?' When some of those who "
                            + "stood there heard this, they said, "
                            + "'The man is calling on Elijah,' and " 
                            + "one of them quickly ran to get a sponge " 
                            + "which he filled with vinegar and, " 
                            + "putting it on a reed, gave it him to " 
                            + "drink. But the rest of them said, "
                            + "'Wait! And see if Elijah will come to " 
                            + "save him.' But Jesus, again crying out "
                            + "in a loud voice, yielded up his spirit. ";
                }

                // Unmatched numbers in set 2 exit here to the empty-string return.
                break;

            // Set 3, named Glorious in getDescription; getDailyMysteryIndex chooses it on Sundays
            // and Wednesdays.
            case 3:
                switch (mysteryNumber) {
                    case 1:
                        return "Luke 24,6-10: He is not here; " 
                            + "he has risen. Remember what he told " 
                            + "you when he was still in Galilee: " 
                            + "that the Son of man was destined to " 
                            + "be handed over into the power of sinful " 
                            + "men and be crucified, and rise again on " 
                            + "the third day.' And they remembered "
                            + "his words. And they returned from " 
                            + "the tomb and told all this to the Eleven "
                            + "and to all the others. The women were "
                            + "Mary of Magdala, Joanna, and Mary "
                            + "the mother of James. And the other "
                            + "women with them also told the apostles, "
                            + "but this story of theirs seemed pure "
                            + "nonsense, and they did not believe them.";
                    case 2:
                        return "Luke 24,45-51: He then opened "
                            + "their minds to understand the scriptures, "
                            + "and he said to them, " 
                            + "'So it is written that the Christ would "
                            + "suffer and on the third day rise from "
                            + "the dead, and that, in his name, "
                            + "repentance for the forgiveness of sins "
                            + "would be preached to all nations, beginning "
                            + "from Jerusalem. You are witnesses to this.'"
                            + "And now I am sending upon you what the "
                            + "Father has promised. Stay in the city, "
                            + "then, until you are clothed with the "
                            + "power from on high. Then he took them out "
                            + "as far as the outskirts of Bethany, and "
                            + "raising his hands he blessed them. "
                            + "Now as he blessed them, he withdrew from "
                            + "them and was carried up to heaven.";
                    case 3:
                        return "Acts of Apostles 2,1-4: When Pentecost "
                            + "day came round, they had all met together, "
                            + "when suddenly there came from heaven a "
                            + "sound as of a violent wind which filled "
                            + "the entire house in which they were "
                            + "sitting; and there appeared to them "
                            + "tongues as of fire; these separated " 
                            + "and came to rest on the head of each " 
                            + "of them. They were all filled with " 
                            + "the Holy Spirit and began to speak " 
                            + "different languages as the Spirit " 
                            + "gave them power to express themselves.";
                    // Unlike the other nineteen passages, this text has no book-and-verse prefix;
                    // it is still non-empty, so PrayerScreen draws it as the body block.
                    case 4:
                        return "Think of the glorious Assumption "
                            + "of Mary into Heaven, " 
                            + "when she was united with her Divine Son.";
                    // Last entry of the last set; 5 is the highest mysteryNumber any inner switch
                    // accepts.
                    case 5:
                        return "Revelation 12,1: Now a great sign "
                            + "appeared in heaven: a woman, robed with "
                            + "the sun, standing on the moon, and on " 
                            + "her head a crown of twelve stars.";
                }

                break;
        }

        // Fallback for any pair outside sets 0 to 3 and numbers 1 to 5. An empty string here makes
        // PrayerScreen skip the body block while still drawing the counter line and title.
        return "";
    }
    
    /**
     * Builds the heading for the current mystery: "Mysteries " plus the set name, then the
     * numbered title. Set 0 adds a line break after the set name while sets 1 to 3 add ": ", so
     * only Joyful headings span two lines. Example: mysterySet 1 with mysteryNumber 3 gives
     * "Mysteries Luminous: 3. The Proclamation of the Kingdom".
     */
    public final String getDescription() {
        // The set name is appended to header inside the matching case before the inner switch
        // runs. Each return builds a new string from it, so header only ever holds the prefix.
        String header = "Mysteries ";
        switch (mysterySet) {
            // Titles in sets 0, 2 and 3 name a virtue after a colon; set 1 titles carry none.
            case 0:
                header += "Joyful\n";
                switch (mysteryNumber) {
                    case 1:
                        return header + "1. The Annunciation: Humility";
                    case 2:
                        return header + "2. The Visitation: Charity";
                    case 3:
                        return header + 
                            "3. The Birth of Our Lord: Poverty, "
                            + "or detachment from the world";
                    case 4:
                        return header +
                            "4. The Presentation of Our Lord: " 
                            + "Purity of heart, obedience";
                    case 5:
                        return header +
                            "5. The Finding of Our Lord in the " 
                            + "Temple: Piety";
                }

                // Reached only for a number outside 1 to 5; control goes on to the empty-string
                // return rather than into the next set.
                break;

            case 1:
                header += "Luminous: ";
                switch (mysteryNumber) {
                    case 1:
                        return header + "1. The Baptism in the Jordan";
                    case 2:
                        return header + "2. The Wedding at Cana";
                    case 3:
                        return header + "3. The Proclamation of the "
                            + "Kingdom";
                    case 4:
                        return header + "4. The Transfiguration";
                    case 5:
                        return header + "5. The Institution of the "
                            + "Eucharist";
                }

                // Same exit as the other sets when mysteryNumber does not match.
                break;

            case 2:
                header += "Sorrowful: ";
                switch (mysteryNumber) {
                    case 1:
                        return header + "1. The Agony in the Garden: " 
                            + "Contrition for our sins";
                    case 2:
                        return header + "2. The Scourging at the " 
                            + "Pillar: Mortification of our senses";
                    case 3:
                        return header + "3. The Crowning with " 
                            + "Thorns: Interior mortification";
                    case 4:
                        return header + "4. The Carrying of the " 
                            + "Cross: Patience under crosses";
                    case 5:
                        return header + "5. The Crucifixion and " 
                            + "Death of Our Lord: That we may die " 
                            + "to ourselves";
                }

                // Unmatched numbers in set 2 leave here for the empty return.
                break;

            case 3:
                header += "Glorious: ";
                switch (mysteryNumber) {
                    case 1:
                        return header + "1. The Resurrection: " 
                            + "Conversion of heart";
                    case 2:
                        return header + "2. The Ascension: " 
                            + "A desire for heaven";
                    case 3:
                        return header + "3. The Coming of the " 
                            + "Holy Ghost: The Gifts of the Holy Ghost";
                    case 4:
                        return header + "4. The Assumption of our " 
                            + "Blessed Mother into Heaven: " 
                            + "Devotion to Mary";
                    case 5:
                        return header + "5. The Coronation of our "
                            + "Blessed Mother: Eternal happiness";
                }

                // Unmatched numbers in set 3 leave here for the empty return.
                break;
        }

        // Empty heading when either field is out of range. getTitle then returns this empty string
        // on the counted element instead of the base title.
        return "";
    }
    
    /** Returns the mystery set for today (0 joyful, 1 luminous, 2 sorrowful, 3 glorious). */
    public final int getDailyMysteryIndex() {

        // Calendar.getInstance uses the default time zone and the current time, so two objects
        // built on either side of local midnight can start on different sets.
        int day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK);

        // Every DAY_OF_WEEK value from SUNDAY to SATURDAY has a case below, so this initial 0 only
        // serves as the declared default, and the result is always one of 0 to 3.
        int mystery = 0;

        switch (day) {
            // Sunday and Wednesday map to 3.
            case java.util.Calendar.SUNDAY:
            case java.util.Calendar.WEDNESDAY:
                mystery = 3;

                break;

            // Monday and Saturday map to 0, the same value as the default.
            case java.util.Calendar.MONDAY:
            case java.util.Calendar.SATURDAY:
                mystery = 0;

                break;

            // Tuesday and Friday map to 2. Example: constructed on a Friday, a MysteryPrayer
            // starts on set 2, and with mysteryNumber 1 getScripture returns the passage cited as
            // Mark 14,36-38.
            case java.util.Calendar.TUESDAY:
            case java.util.Calendar.FRIDAY:
                mystery = 2;

                break;

            // Thursday is the only day mapped to 1, so set 1 comes up one day in seven while each
            // other set gets two.
            case java.util.Calendar.THURSDAY:
                mystery = 1;

                break;
        }

        // The value goes straight into mysterySet and matches the outer case labels 0 to 3 in
        // getScripture and getDescription.
        return mystery;
    }
}
