/*
 * Drives the mod's registered listeners and heart item directly and checks their effects on the
 * stub game objects. The static block runs onInitialize once, filling the shared static event
 * lists that each test iterates; a second initialization would register every listener again and
 * double its effect. Each test also feeds inputs that should be ignored, then compares all results
 * in one list.
 */
package com.pelvifen.lifestealhearts;

import static com.pelvifen.lifestealhearts.LifestealHearts.HEART;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.*;
import org.junit.Test;

public class LifestealHeartsTest {
    static {
        new LifestealHearts().onInitialize();
    }

    @Test
    public void startRegistersHeartInFoodTab() {
        // The list already holds the registry's heart, so two expected entries mean the food-tab
        // listeners add exactly one more.
        var items = new ArrayList<>(List.of(class_7923.field_41178.get(class_2960.method_60655("lifestealhearts", "heart"))));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).forEach(listener -> listener.modifyEntries(items::add));
        assertEquals(List.of(HEART, HEART), items);
    }

    @Test
    public void onlyBuiltinChestsGetHeartPool() {
        var chest = new class_5321<class_52>(class_2960.method_60655("minecraft", "chests/igloo"));
        var pools = new class_52.class_53();
        // Each listener first sees a non-builtin source; the single expected pool shows that only
        // the builtin call adds one.
        for (var listener : LootTableEvents.MODIFY) {
            listener.modifyLootTable(chest, pools, new LootTableEvents.LootTableSource(false), null);
            listener.modifyLootTable(chest, pools, new LootTableEvents.LootTableSource(true), null);
        }
        // Stub pools are plain lists, so the pool must hold rolls of 1, a 0.18 chance and the
        // heart entry, in that order.
        assertEquals(List.of(List.of(new class_44(1), new class_219(0.18F), new class_77(HEART))), pools);
    }

    @Test
    public void killStealsOneHeart() {
        class_3222 victim = new class_3222(), killer = new class_3222();
        // Starting at 24 lets one kill take the victim to 22.
        victim.maxHealth.baseValue = victim.health = 24;
        for (var listener : ServerLivingEntityEvents.AFTER_DEATH) {
            listener.afterDeath(victim, new class_1282(killer));
            // A fresh victim at the default 20 and a self-kill must leave the killer at 22 after
            // the first kill.
            listener.afterDeath(new class_3222(), new class_1282(killer));
            listener.afterDeath(victim, new class_1282(victim));
        }
        // Double and float literals must match the field types, since a boxed Double never equals
        // a Float.
        assertEquals(List.of(22.0, 22F, 22.0, "text.lifestealhearts.heart_lost", "text.lifestealhearts.heart_stolen"),
                List.of(victim.maxHealth.baseValue, victim.health, killer.maxHealth.baseValue, victim.lastMessage.key(), killer.lastMessage.key()));
    }

    @Test
    public void eatingAddsHeartUnlessAtCap() {
        var server = new class_1937(false);
        class_3222 hurt = new class_3222(), atCap = new class_3222();
        var stack = new class_1799(1);
        hurt.health = 10;
        atCap.maxHealth.baseValue = 40;
        HEART.method_7861(stack, server, hurt);
        HEART.method_7861(stack, server, atCap);
        // A world built with true must change nothing: health stays 12 and the stack stays at 0.
        HEART.method_7861(stack, new class_1937(true), hurt);
        assertEquals(List.of(12F, 22.0, 0, class_1269.field_5814),
                List.of(hurt.health, hurt.maxHealth.baseValue, stack.count, HEART.method_7836(server, atCap, class_1268.field_5808)));
    }
}
