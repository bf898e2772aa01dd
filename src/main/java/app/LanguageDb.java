/*
 * Builds the text and fonts the screens draw with. The fonts are created once when the class
 * loads, while the strings are fetched by key from LocaleManager when the constructor runs, so
 * LocaleManager must be set up first, as LanguageLoader does. All fields are static, so every
 * screen reads the values from the latest construction.
 */
package app;

import javax.microedition.lcdui.Font;

import unnamed.LocaleManager;

/**
 * Holds the fonts and the localized strings used by the application screens.
 * 
 * All of the public Strings in this class are read through LocaleManager.
 */
public final class LanguageDb {

	/**
	 * Fonts shared by the screens
	 */
	public final static Font fontPlain = 			Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public final static Font fontBold = 			Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	/**
	 * These have the same face, style and size as fontPlain and fontBold, so they currently render
	 * identically.
	 */
	public final static Font fontPlainAlt = 		Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public final static Font fontBoldAlt = 			Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	public final static Font fontLarge = 				Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
	/**
	 * Strings for the various menu levels:
	 */
	public static String[] languageNames;

	//Main Menu items.
	public static String[] mainMenuItems;
	
			/**
			 * Index 0 is Language, 1 is About and 2 is Help, matching the keys read in the
			 * constructor.
			 */
			public static String[] optionMenuItems;

	//Submenu items.
	public static String levelLabel;
	public static String pauseLabel;
	public static String levelCompleteText;
	public static String gameCmpLabel;
	public static String levelFailedText;
	public static String helpText;

	

	public static String submitScoreText;

	//Rate-it message, defaults until the localized text is loaded.
	public static String rateItText1 = "Rate it in the store, ";
	public static String rateItText2 = "or suggest to make it better.";

	/**
	 * Constructor: creates all of the strings for the current language
	 */
	public LanguageDb() {
		// One try covers every lookup: an exception at any key skips all later assignments,
		// leaving those fields at their previous value (null for arrays and labels on the first
		// run).
		try{ 
		//Dialog items
		rateItText1 = LocaleManager.getString("Alert.rateItMsg1");
		rateItText2 = LocaleManager.getString("Alert.rateItMsg2");
		submitScoreText = LocaleManager.getString("Alert.Submit_Score");
		LocaleManager.getString("Alert.Your_Score");
		LocaleManager.getString("Alert.Time_Over");
		
		System.out.println("Langage  111");

		//Language names
		 languageNames = new String[6];
		 languageNames[0] = LocaleManager.getString("Language.English");
		 languageNames[1] = LocaleManager.getString("Language.French");
		languageNames[2] = LocaleManager.getString("Language.German");
		 languageNames[3] = LocaleManager.getString("Language.Portuguese");
		 languageNames[4] = LocaleManager.getString("Language.Russian");
		 languageNames[5] = LocaleManager.getString("Language.Spanish");
		 System.out.println("Langage  222");
		//Main Menu items.
		 mainMenuItems = new String[4];
		 mainMenuItems[0] = LocaleManager.getString("Main Menu.Play");
		 mainMenuItems[1] = LocaleManager.getString("Main Menu.More_Apps");
		 mainMenuItems[2] = LocaleManager.getString("Main Menu.Option");
		 mainMenuItems[3] = LocaleManager.getString("Main Menu.Exit");
		 System.out.println("Langage  222");
				///Option itme.
				 optionMenuItems = new String[3];
				 optionMenuItems[0] = LocaleManager.getString("Option Menu.Language");
				 optionMenuItems[1] = LocaleManager.getString("Option Menu.About");
				 optionMenuItems[2] = LocaleManager.getString("Option Menu.Help");
				 
				 LocaleManager.getString("Game Msg.yes");
		 LocaleManager.getString("Game Msg.no");
		//Submenu items.
		gameCmpLabel = LocaleManager.getString("Game Menu.gamecmpString");
				LocaleManager.getString("Game Menu.optionString");
				 pauseLabel = LocaleManager.getString("Game Menu.pause");
				LocaleManager.getString("Game Menu.Back");
				LocaleManager.getString("Game Menu.Cancel");
				
				LocaleManager.getString("Game Menu.total");
	
		
		 levelLabel = LocaleManager.getString("Game Menu.Level");
	
	
				LocaleManager.getString("Game Msg.LossString");
				 levelCompleteText = LocaleManager.getString("Game Msg.LevelCmpltString");
	
		 levelFailedText = LocaleManager.getString("Game Msg.LevelFailed");

		 LocaleManager.getString("Game Msg.LossString");
	
		
			 // The help text gets fixed padding before and after it; string concatenation turns a
			 // null lookup into the text "null", so helpText is non-null once this line runs.
			 helpText = " >      >     " +
				 LocaleManager.getString("Help text")+" >     " + " >     "+" >     ";
		}
catch (Exception e){
	
// Exceptions are printed and swallowed, so the constructor returns normally after one.
System.out.println("Error in LanguageDB ......................");
			e.printStackTrace();
		}

	}
}
