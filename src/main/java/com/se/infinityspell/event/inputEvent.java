/*
 * Client-only listener that tracks whether either Shift key is held, in a static flag that other
 * client code can read.
 */
package com.se.infinityspell.event;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class inputEvent {
    public static boolean isshift = false;//按住shift时显示法术详情

    @SubscribeEvent
    public static void keyInput(InputEvent.KeyInputEvent event) {
        // Key-repeat events leave the flag unchanged, since only press and release set it.
        if (event.getKey() == GLFW.GLFW_KEY_LEFT_SHIFT || event.getKey() == GLFW.GLFW_KEY_RIGHT_SHIFT) {
            if (event.getAction() == GLFW.GLFW_PRESS) {
                isshift = true;
            } else if (event.getAction() == GLFW.GLFW_RELEASE) {
                isshift = false;
            }
        }
    }
}
