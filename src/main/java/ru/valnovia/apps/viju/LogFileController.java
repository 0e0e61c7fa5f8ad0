/*
 * Owns the current log writer, starting with a shared logger that ignores writes and returns null
 * when read. reopenLog closes whatever writer is active and resets to that no-op logger; for a
 * non-null session id it then opens a FileLogger on that session's userlog file, passing 65536.
 */
package ru.valnovia.apps.viju;

public class LogFileController {
    public final FileStore fileStore;
    public Logger2 logger;

    public static final class NoOpLogger implements Logger2 {
        private NoOpLogger() {
        }

        @Override
        public void write(long timestamp, String message) {
        }

        @Override
        public void close() {
        }

        @Override
        public String readLog() {
            return null;
        }
    }

    public static final NoOpLogger NO_OP_LOGGER = new NoOpLogger();

    public LogFileController(FileStore fileStore) {
        this.fileStore = fileStore;
        this.logger = NO_OP_LOGGER;
    }

    public LogFileController(FileStore fileStore, String sessionId) {
        this.fileStore = fileStore;
        this.logger = NO_OP_LOGGER;
        reopenLog(sessionId);
    }

    public final void reopenLog(String sessionId) {
        this.logger.close();
        // Resetting before the null check means a null id leaves logging off instead of pointing
        // at the closed writer.
        this.logger = NO_OP_LOGGER;
        if (sessionId == null) {
            return;
        }
        this.logger = new FileLogger(this.fileStore.getFile(sessionId, "userlog"), 65536);
    }
}
