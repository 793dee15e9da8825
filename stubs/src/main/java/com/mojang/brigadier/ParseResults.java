// Plain stand-in for com.mojang.brigadier.ParseResults, written for this project.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** The result of a parse: the context, the reader (cursor at where parsing stopped) and the error, if any. */
public class ParseResults<S> {
    private final CommandContextBuilder<S> context;
    private final StringReader reader;
    private final CommandSyntaxException error;

    public ParseResults(CommandContextBuilder<S> context, StringReader reader, CommandSyntaxException error) {
        this.context = context;
        this.reader = reader;
        this.error = error;
    }

    public CommandContextBuilder<S> getContext() {
        return context;
    }

    public StringReader getReader() {
        return reader;
    }

    public CommandSyntaxException getError() {
        return error;
    }
}
