/*
 * Holds, for one damage source, an added damage value that starts at 0 and a multiplier that
 * starts at 1.
 */
package com.se.infinityspell.api;

import net.minecraft.world.damagesource.DamageSource;

public class DamageSourceApi {
    public DamageSource damageSource;
    public float damage = 0;
    public float damageRatio = 1;

    public DamageSourceApi(DamageSource damageSource) {
        this.damageSource = damageSource;
    }
}
