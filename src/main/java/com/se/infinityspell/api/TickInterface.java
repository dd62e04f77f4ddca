/*
 * Single-method callback that takes an int count, usable as a lambda.
 */
package com.se.infinityspell.api;

public interface TickInterface {
    void execute(int count);
}
