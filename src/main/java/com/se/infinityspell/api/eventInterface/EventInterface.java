package com.se.infinityspell.api.eventInterface;

//法术事件回调
public interface EventInterface {
}
