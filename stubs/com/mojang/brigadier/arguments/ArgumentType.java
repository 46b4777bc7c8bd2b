// Stand-in for Brigadier's ArgumentType (com.mojang.brigadier.arguments), which no registry here
// serves. It parses one whitespace-free word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
