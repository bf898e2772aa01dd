/*
 * A background job started by SplashCanvas; it creates LocaleManager first, then LanguageDb, which
 * reads its strings through it.
 */
package app;

import unnamed.LocaleManager;

final class LanguageLoader implements Runnable{
	
	public SplashCanvas splash;
	
	
	LanguageLoader(SplashCanvas splashCanvas)
	{
		splash = splashCanvas;
		
	}
	
	public void run()
	{
		new LocaleManager(splash.languageScreen);
		
		new LanguageDb();
		
		
	}
}
