/*
 * Persists the device id as a text file in a given directory. query reads the whole file and joins
 * its lines without separators; it returns null when the directory or file is missing or reading
 * fails. save creates the directory and writes the id only if the file does not exist yet, so the
 * first id saved stays.
 */
package com.netease.mam.agent.framework.modules.phoneinformation.deviceid;

import com.netease.mam.agent.util.AgentLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class DeviceIDFileStrategy implements DeviceIDStrategy {

    private String fileName;
    private File fileDir;

    /**
     * Nothing is checked or touched on disk here; save creates the directory when it is needed.
     */
    public DeviceIDFileStrategy(File fileDir, String fileName) {
        this.fileDir = fileDir;
        this.fileName = fileName;
    }

    @Override
    public String query() {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[DeviceIDFileStrategy]query..." + fileDir.getAbsolutePath() + ", " + fileName);
        }
        // A missing directory means no stored id, and DeviceIDManager treats this null as absent
        // and moves on.
        if (fileDir == null || !fileDir.exists()) {
            return null;
        }
        File targetFile = new File(fileDir, fileName);
        if (!targetFile.exists()) {
            return null;
        }

        StringBuilder strBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(targetFile));
            String tempStr;
            // Line breaks are dropped, so a file holding "ab" and "cd" on two lines yields "abcd".
            while ((tempStr = reader.readLine()) != null) {
                strBuilder.append(tempStr);
            }
            // This return value is fixed before finally runs, so the reader is still closed on
            // success.
            return strBuilder.toString();
        } catch (Throwable e) {
            AgentLog.LOG.error("[DeviceIDFileStrategy]query, error: " + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    AgentLog.LOG.error("[DeviceIDFileStrategy]query, close reader, error: " + e.getMessage());
                }
            }

        }

        // Reached only after a read error has been logged.
        return null;
    }

    @Override
    public boolean save(String deviceID) {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[DeviceIDFileStrategy]save..." + fileName + ", " + fileDir.getAbsolutePath() + ", " + deviceID);
        }
        // mkdirs also creates missing parent directories; if it fails, the save is abandoned.
        if (!fileDir.exists()) {
            if (!fileDir.mkdirs()) {
                AgentLog.LOG.error("[DeviceIDFileStrategy]save, fileDir mkdirs fail.");
                return false;
            }
        }

        // an existing file is never overwritten
        File targetFile = new File(fileDir, fileName);
        if (!targetFile.exists()) {
            BufferedWriter writer = null;
            try {
                // createNewFile returns false if the file appeared after the exists check, so a
                // file written meanwhile is left alone and the save counts as failed.
                if (!targetFile.createNewFile()) {
                    AgentLog.LOG.error("[DeviceIDFileStrategy]save, targetFile createNewFile fail.");
                    return false;
                }
                writer = new BufferedWriter(new FileWriter(targetFile));
                // No newline is added, so query reads back exactly this string. A null id throws
                // here; the error is logged and save returns false.
                writer.write(deviceID);
                return true;
            } catch (Throwable e) {
                AgentLog.LOG.error("[DeviceIDFileStrategy]save, error: " + e.getMessage());
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        AgentLog.LOG.error("[DeviceIDFileStrategy]save, close writer, error: " + e.getMessage());
                    }
                }
            }
        }

        // Also returned when the file already existed, so an untouched existing file counts as a
        // failed save.
        return false;
    }
}
