/*
 * Registers the heart item, adds it to a creative item group, adds it to built-in chest loot, and
 * moves max health from a killed player to their player killer. Max health lives in the attribute
 * value read by method_6201 and is held between MIN_STEALABLE_HEALTH and MAX_HEALTH. addMaxHealth
 * is the single write path, used by both the death handler and HeartItem.
 */
package com.pelvifen.lifestealhearts;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_219;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_44;
import net.minecraft.class_5134;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class LifestealHearts implements ModInitializer {
    public static final String MOD_ID = "lifestealhearts";
    /**
     * Amount moved per kill or per heart eaten. Between 20 and 40 this allows ten steps of 2.
     */
    public static final float HEART_HEALTH = 2.0F;
    public static final float MIN_STEALABLE_HEALTH = 20.0F;
    public static final float MAX_HEALTH = 40.0F;
    /**
     * One extra pool per chest table: a single roll that yields one heart with probability 0.18.
     */
    public static final float HEART_LOOT_CHANCE = 0.18F;

    public static final class_2960 HEART_ID = id("heart");
    public static final class_5321<class_1792> HEART_KEY = class_5321.method_29179(class_7924.field_41197, HEART_ID);
    public static final class_1792 HEART = new HeartItem(new class_1792.class_1793()
            .method_63686(HEART_KEY)
            .method_7889(16));

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41178, HEART_ID, HEART);
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061)
                .register(entries -> entries.method_45421(HEART));
        LootTableEvents.MODIFY.register((key, table, source, registries) -> {
            // isBuiltin skips tables a data pack has replaced.
            if (source.isBuiltin() && isChestLoot(key)) {
                table.method_336(class_55.method_347()
                        .method_352(class_44.method_32448(1.0F))
                        .method_356(class_219.method_932(HEART_LOOT_CHANCE))
                        .method_351(class_77.method_411(HEART)));
            }
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (!(entity instanceof class_3222 victim)) {
                return;
            }

            // Deaths with no player attacker, and self-kills, leave max health untouched.
            if (!(damageSource.method_5529() instanceof class_3222 killer) || killer == victim) {
                return;
            }

            // Both bounds are checked before either side changes, so a victim at 20 or a killer at
            // 40 blocks the whole transfer. For example, a victim at 22 and a killer at 38 end at
            // 20 and 40.
            if (getBaseMaxHealth(victim) <= MIN_STEALABLE_HEALTH || getBaseMaxHealth(killer) >= MAX_HEALTH) {
                return;
            }

            // Each call clamps on its own, so the two changes match only when both values sit on
            // even steps.
            addMaxHealth(victim, -HEART_HEALTH);
            addMaxHealth(killer, HEART_HEALTH);

            victim.method_7353(class_2561.method_43471("text.lifestealhearts.heart_lost"), true);
            killer.method_7353(class_2561.method_43471("text.lifestealhearts.heart_stolen"), true);
        });
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    private static boolean isChestLoot(class_5321<class_52> key) {
        // Only the path is checked, so a path like chests/... in any namespace qualifies.
        return key.method_29177().method_12832().startsWith("chests/");
    }

    public static boolean addMaxHealth(class_1657 player, double amount) {
        class_1324 attribute = player.method_5996(class_5134.field_23716);
        // HeartItem treats this false the same as being capped.
        if (attribute == null) {
            return false;
        }

        double oldMaxHealth = attribute.method_6201();
        double newMaxHealth = clamp(oldMaxHealth + amount, MIN_STEALABLE_HEALTH, MAX_HEALTH);
        // The 0.01 tolerance counts a clamp back to the old value as no change.
        if (Math.abs(newMaxHealth - oldMaxHealth) < 0.01) {
            return false;
        }

        attribute.method_6192(newMaxHealth);

        // A player at full health stays at full health; otherwise the gained amount is added on top.
        if (amount > 0.0) {
            // Example: health 20 of 20 plus 2 becomes 22, while health 15 of 20 becomes 17.
            if (player.method_6032() >= oldMaxHealth - 0.01) {
                player.method_6033((float) newMaxHealth);
            } else {
                player.method_6033((float) Math.min(newMaxHealth, player.method_6032() + (newMaxHealth - oldMaxHealth)));
            }
        } else if (player.method_6032() > newMaxHealth) {
            player.method_6033((float) newMaxHealth);
        }

        return true;
    }

    public static boolean isAtHeartCap(class_1657 player) {
        return getBaseMaxHealth(player) >= MAX_HEALTH;
    }

    private static double getBaseMaxHealth(class_1657 player) {
        class_1324 attribute = player.method_5996(class_5134.field_23716);
        // A missing attribute reads as 20, so that player cannot be stolen from and is never
        // treated as capped.
        return attribute == null ? MIN_STEALABLE_HEALTH : attribute.method_6201();
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
