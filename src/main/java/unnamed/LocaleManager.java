/*
 * Loads a locale's UTF-8 properties resource into a shared static table and looks strings up in
 * it. The constructor first reads saved settings. With no saved locale it loads "en-us" and leaves
 * SplashCanvas.chooseLanguage true; otherwise it loads the saved locale in lower case and clears
 * that flag. getString reads whatever table the latest loadLocale call built.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;

import app.SplashCanvas;

public final class LocaleManager {
	
	public static Hashtable strings;
	public String language="";
	
	public LocaleManager(AppContext context) {
		SplashCanvas.chooseLanguage=true;
		language = "en-us";
		// first load setting.
		context.settingsStore.loadSettings();
		if (!SettingsStore.hasSavedLocale) {
			language = "en-us";
			loadLocale(language);
		} else {
			language = SettingsStore.savedLocale.toLowerCase();
			SplashCanvas.chooseLanguage=false;
			loadLocale(language);
		}
		
		
	}
	
	public final void loadLocale(String locale){
		Reader reader = null;
		language= locale;
		// A fresh table replaces the old one, so keys from a previous locale do not carry over.
		strings = new Hashtable();
		try{
			reader = new InputStreamReader(getClass().getResourceAsStream("/locale/" + language + ".properties"), "UTF-8");
			char[] cbuf = new char[1];
			boolean eol = false;
			StringBuffer stringbuffer = new StringBuffer();
			while (!eol) {
				int read = 0;
				if ((read = reader.read(cbuf, 0, cbuf.length)) != -1) {
					// Lines end at '\n' and are trimmed, which also drops a '\r'; e.g. "Title =
					// Hi=you" stores key "title" with value "Hi=you", split at the first '='.
					if (cbuf[0] == '\n') {
						String line = stringbuffer.toString().trim();
						if ((!line.startsWith("#")) && (line.length()>2) && (line.indexOf('=') != -1)) {
							String key = line.substring(0, line.indexOf('=')).trim().toLowerCase();
							String value = line.substring(line.indexOf('=') + 1).trim();
							strings.put(key, value);
							System.out.println("Loading setting: " + key + "='" + value + "'");
						}
						stringbuffer.setLength(0);
					} else {
						stringbuffer.append(cbuf[0]);
					}
				} else {
					eol = true;
				}
			}

			try {
				reader.close();
				reader = null;
			} catch(IOException ex){}

		} catch (Exception ex) {
			System.out.println("Error loading resources: " + ex);
			System.out.println("Start loading EN-US bydefaul");
			try {
				if (reader != null) 
					reader.close();
			} catch (IOException ioex) {}
			
			// Any failure, such as a missing resource, retries with "en-us".
			loadLocale("en-us");
		}
	}
	
	public static String getString(String text){
		String value = (String)strings.get(text.toLowerCase());
		if(value != null)
			return value;
		else{
			System.out.println("Attempt to get an unknown resource string: " + text);
			// An unknown key comes back as the text passed in, never null.
			return text;
		}
	}
}
