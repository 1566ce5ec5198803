// Stand-in for the Bukkit server API, which can't be had here.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	DARK_RED('4'), GREEN('a'), RED('c'), AQUA('b');

	final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "\u00a7" + code;
	}

	// Turns altColorChar into '§' where a colour or format code follows it.
	public static String translateAlternateColorCodes(char altColorChar, String text){
		return text.replaceAll(Pattern.quote("" + altColorChar) + "(?=(?i)[0-9a-fk-or])", "\u00a7");
	}
}
