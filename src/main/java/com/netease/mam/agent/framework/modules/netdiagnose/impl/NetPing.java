package com.netease.mam.agent.framework.modules.netdiagnose.impl;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Runs the system ping command and returns its output.
 */
public final class NetPing {

    public static class PingTask {
        final String host;
        final int count;

        public PingTask(String host, int count) {
            this.host = host;
            this.count = count;
        }
    }

    /** The output of "ping -c count host", "" when the host is empty or ping cannot run. */
    public static String execPing(PingTask task) {
        if (task == null || task.host == null || task.host.isEmpty()) {
            return "";
        }
        return exec("ping -c " + task.count + " " + task.host);
    }

    /** Ten echo requests to ip. */
    public static String getPingResultUseJava(String ip) {
        return execPing(new PingTask(ip, 10));
    }

    static String exec(String command) {
        StringBuilder out = new StringBuilder();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
            reader.close();
            process.waitFor();
        } catch (Exception ignored) {
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return out.toString();
    }
}
