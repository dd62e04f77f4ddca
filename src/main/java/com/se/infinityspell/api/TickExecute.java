/*
 * Plain data pair of a remaining run count and the callback to run.
 */
package com.se.infinityspell.api;

//每个服务器tick执行一次,共执行count次
public class TickExecute {
    public int count;
    public TickInterface tickInterface;

    public TickExecute(int count, TickInterface tickInterface) {
        this.count = count;
        this.tickInterface = tickInterface;
    }
}
