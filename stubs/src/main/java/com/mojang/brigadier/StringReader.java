// Plain stand-in for com.mojang.brigadier.StringReader, written for this project.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A command line and a cursor into it. */
public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void skip() {
        cursor++;
    }

    /** Reads up to the next space. */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && peek() != ' ') {
            cursor++;
        }
        return string.substring(start, cursor);
    }

    public float readFloat() throws CommandSyntaxException {
        int start = cursor;
        // Float.parseFloat takes the whole word, so 1.5f or NaN parse here; Brigadier reads only
        // digits, dots and minus signs.
        String s = readUnquotedString();
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException("Invalid float '" + s + "'");
        }
    }
}
