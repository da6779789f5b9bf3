/* Stand-in for Huawei's HMS game service. */
package com.huawei.hms.jos.games.archive;

public class ArchiveDetails {
    private byte[] content;

    private ArchiveDetails() {
    }

    public void set(byte[] bytes) {
        content = bytes;
    }

    public byte[] get() {
        return content;
    }

    public static class Builder {
        public ArchiveDetails build() {
            return new ArchiveDetails();
        }
    }
}
