/*
 * Declares three entity types in a deferred entity-type register under the infinityspell
 * namespace. Each supplier builds its type only when Forge fires registration. The RegistryObject
 * fields give the built types afterwards, as SwordOfJudgment's constructor does through get().
 */
package com.se.infinityspell.entity;

import com.se.infinityspell.entity.entityType.ExperienceThorn;
import com.se.infinityspell.entity.entityType.Sword;
import com.se.infinityspell.entity.entityType.SwordOfJudgment;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityTypeRegister {
    /**
     * Must be attached to the mod event bus, as the mod constructor does, or none of these types
     * is registered.
     */
    public static final DeferredRegister<EntityType<?>> entitytype = DeferredRegister.create(ForgeRegistries.ENTITIES, "infinityspell");

    /**
     * The factory is the (type, level) constructor, with a 0.5 by 0.5 size.
     */
    public static final RegistryObject<EntityType<ExperienceThorn>> experienceThorn = entitytype.register("experience_thorn",
            () -> EntityType.Builder.<ExperienceThorn>m_20704_(ExperienceThorn::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("experience_thorn"));
    public static final RegistryObject<EntityType<Sword>> sword = entitytype.register("sword",
            () -> EntityType.Builder.<Sword>m_20704_(Sword::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("sword"));
    /**
     * Size is 1 wide by 3 high.
     */
    public static final RegistryObject<EntityType<SwordOfJudgment>> swordOfJudgment = entitytype.register("sword_of_judgment",
            () -> EntityType.Builder.<SwordOfJudgment>m_20704_(SwordOfJudgment::new, MobCategory.MISC).m_20699_(1F, 3F).m_20712_("sword_of_judgment"));
}
