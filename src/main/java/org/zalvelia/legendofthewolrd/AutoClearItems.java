/*
 * Periodically removes every class_1542 entity in each world, and lets operators do the same on
 * demand with /clearnow. onInitialize reads the interval in minutes from a properties file, turns
 * it into a tick count in timer, and hooks onServerTick to the start of every server tick.
 * onServerTick counts timer down and broadcasts warnings at 30, 10 and 5 seconds left. It then
 * calls clearAllItems and refills timer, while the command calls clearAllItems without touching
 * timer.
 */
package org.zalvelia.legendofthewolrd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;
import java.util.function.Predicate;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1542;
import net.minecraft.class_2170;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public class AutoClearItems implements ModInitializer {

    private int minutes = 15; // mặc định 15 phút
    /**
     * Ticks left until the next scheduled clear; only onServerTick decrements it, and zero or
     * below means clear on this tick.
     */
    private int timer;

    private static final int TICKS_PER_SECOND = 20;

    @Override
    public void onInitialize() {
        loadConfig();
        // Must run after loadConfig so the configured value is used; 15 minutes gives 15 × 60 × 20
        // = 18000 ticks, and above 1789569 minutes the int product overflows.
        timer = minutes * 60 * TICKS_PER_SECOND;

        ServerTickEvents.START_SERVER_TICK.register(this::onServerTick);

        // Đăng ký lệnh /clearnow
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(
                class_2170.method_9247("clearnow")
                    .requires(source -> source.method_9259(2)) // yêu cầu quyền cấp 2 (OP)
                    .executes(context -> {
                        // A manual clear leaves timer unchanged, so the scheduled clear still
                        // fires on its own countdown.
                        int removed = clearAllItems(context.getSource().method_9211());
                        // Feedback is sent even when nothing was removed, unlike the scheduled
                        // clear.
                        context.getSource().method_9226(
                            () -> class_2561.method_43470("§aFoxClear§f: §cĐã xóa " + removed + " item rơi trên mặt đất bằng lệnh!"),
                            true
                        );
                        return 1;
                    })
            );
        });
    }

    private void loadConfig() {
        try {
            File folder = new File("config");
            if (!folder.exists()) folder.mkdirs();

            File file = new File(folder, "autoclearitems.properties");
            Properties props = new Properties();

            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    props.load(in);
                }
                // A file without this key gives the default 15 minutes. Zero or negative values
                // make every tick clear.
                minutes = Integer.parseInt(props.getProperty("clear-interval-minutes", "15"));
            } else {
                // Tạo file mới
                props.setProperty("clear-interval-minutes", String.valueOf(minutes));
                // A missing file is created with the current value, 15, under
                // clear-interval-minutes, and this run keeps that value.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    props.store(out, "Khoảng thời gian xoá item (phút)");
                }
            }
        } catch (Exception e) {
            System.err.println("[AutoClearItems] Lỗi đọc config: " + e.getMessage());
            // Any failure, including a non-numeric value or a failed write, falls back to 15
            // minutes.
            minutes = 15;
        }
    }

    private void onServerTick(MinecraftServer server) {
        if (timer <= 0) {
            int removed = clearAllItems(server);
            if (removed > 0) {
                server.method_3760().method_43514(
                    class_2561.method_43470("§aFoxClear§f: §cĐã xóa " + removed + " item rơi trên mặt đất!"),
                    false
                );
            }
            // The clearing tick does not decrement, so a cycle lasts minutes × 1200 + 1 ticks; 15
            // minutes gives 18001.
            timer = minutes * 60 * TICKS_PER_SECOND;
        } else {
            // Exact matches make each warning fire once per cycle; the 600-tick warning comes 601
            // ticks before the clear, because the count must still reach 0 and one more tick then
            // clears.
            if (timer == 30 * TICKS_PER_SECOND) {
                server.method_3760().method_43514(
                    class_2561.method_43470("§aFoxClear§f: §eSẽ xóa item trên mặt đất sau 30 giây!"),
                    false
                );
            }
            if (timer == 10 * TICKS_PER_SECOND) {
                server.method_3760().method_43514(
                    class_2561.method_43470("§aFoxClear§f: §eSẽ xóa item trên mặt đất sau 10 giây!"),
                    false
                );
            }
            if (timer == 5 * TICKS_PER_SECOND) {
                server.method_3760().method_43514(
                    class_2561.method_43470("§aFoxClear§f: §eSẽ xóa item trên mặt đất sau 5 giây!"),
                    false
                );
            }
            timer--;
        }
    }

    private int clearAllItems(MinecraftServer server) {
        int removed = 0;
        Predicate<class_1542> any = e -> true;
        // Covers ±30,000,000 horizontally but only heights -64 to 320, so entities outside that
        // height range are not matched.
        class_238 box = new class_238(-30000000, -64, -30000000, 30000000, 320, 30000000);

        // Every world the server returns is scanned, and each match gets method_31472 and is
        // counted.
        for (class_3218 world : server.method_3738()) {
            for (class_1542 item : world.method_8390(class_1542.class, box, any)) {
                item.method_31472();
                removed++;
            }
        }
        return removed;
    }
}
