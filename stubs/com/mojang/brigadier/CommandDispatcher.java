// Stand-in for Brigadier's CommandDispatcher (com.mojang.brigadier), which no registry here serves.
// It walks the registered trees word by word, hides nodes whose requirement fails for the source,
// parses each argument and runs the command of the last node.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split("\\s+")) {
            node = match(children, word, source, arguments);
            children = node.getChildren();
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: " + input.trim());
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    // The first visible child that takes the word wins; a bad argument value is reported when no
    // other child takes the word.
    private ArgumentBuilder<S, ?> match(List<ArgumentBuilder<S, ?>> children, String word, S source,
            Map<String, Object> arguments) throws CommandSyntaxException {
        CommandSyntaxException badValue = null;
        for (ArgumentBuilder<S, ?> child : children) {
            if (!child.getRequirement().test(source)) {
                continue;
            }
            try {
                if (child.accepts(word, arguments)) {
                    return child;
                }
            } catch (CommandSyntaxException exception) {
                badValue = exception;
            }
        }
        throw badValue != null ? badValue : new CommandSyntaxException("Unknown or incomplete command at: " + word);
    }
}
