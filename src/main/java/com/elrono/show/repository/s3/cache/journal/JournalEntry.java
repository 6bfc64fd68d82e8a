package com.elrono.show.repository.s3.cache.journal;

/**
 * One line of the cache journal. A plain Java class, so that Moshi's reflective adapter reads and
 * writes its fields.
 */
public final class JournalEntry {
    public final String fileName;
    public final long fileSize;
    public final boolean isCompleted;
    public final long timeAdded;

    public JournalEntry(String fileName, long fileSize, boolean isCompleted, long timeAdded) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.isCompleted = isCompleted;
        this.timeAdded = timeAdded;
    }
}
