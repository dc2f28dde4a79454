/*
 * A consumable item that raises its user's max health when a use finishes. The cap check through
 * LifestealHearts.isAtHeartCap can refuse the use up front; otherwise a 32-tick use starts. When
 * the use completes, LifestealHearts.addMaxHealth decides whether anything happened. The stack
 * shrinks only when health actually grew and the player's field_7477 ability flag is false.
 */
package com.pelvifen.lifestealhearts;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class HeartItem extends class_1792 {
    public HeartItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The cap check runs only where method_8608 is false. Where it is true, the use always
        // starts, and the result is settled later in method_7861.
        if (!world.method_8608() && LifestealHearts.isAtHeartCap(user)) {
            user.method_7353(class_2561.method_43471("text.lifestealhearts.heart_cap"), true);
            return class_1269.field_5814;
        }

        user.method_6019(hand);
        return class_1269.field_21466;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        boolean consumed = false;

        if (!world.method_8608() && user instanceof class_1657 player) {
            // addMaxHealth returns false when clamping leaves the value unchanged (at 40, 40 + 2
            // clamps back to 40), so the cap message below replaces the gain message.
            consumed = LifestealHearts.addMaxHealth(player, LifestealHearts.HEART_HEALTH);
            if (consumed) {
                player.method_7353(class_2561.method_43471("text.lifestealhearts.heart_gained"), true);
                // Pitch is 0.9 plus a random extra below 0.1.
                world.method_8396(
                        null,
                        player.method_24515(),
                        class_3417.field_19149,
                        class_3419.field_15248,
                        0.5F,
                        world.method_8409().method_43057() * 0.1F + 0.9F
                );
            } else {
                player.method_7353(class_2561.method_43471("text.lifestealhearts.heart_cap"), true);
            }
        }

        // consumed stays false wherever method_8608 is true, so the item is only removed where the
        // health change was applied.
        if (consumed && user instanceof class_1657 player && !player.method_31549().field_7477) {
            stack.method_7934(1);
        }

        return stack;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 32;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8950;
    }
}
