/* Stand-in for Huawei's HMS game service. */
package com.huawei.hms.jos.games.archive;

import java.util.Objects;

/** An archive that was read or stored, or the difference between the one sent and the server's newer one. */
public class OperationResult {
    private final Archive archive;
    private final Difference difference;

    public OperationResult(Archive archive, Difference difference) {
        this.archive = archive;
        this.difference = difference;
    }

    public boolean isDifference() {
        return Objects.nonNull(difference);
    }

    public Archive getArchive() {
        return archive;
    }

    public Difference getDifference() {
        return difference;
    }

    public static class Difference {
        private final Archive recentArchive;
        private final Archive serverArchive;

        public Difference(Archive recentArchive, Archive serverArchive) {
            this.recentArchive = recentArchive;
            this.serverArchive = serverArchive;
        }

        public Archive getRecentArchive() {
            return recentArchive;
        }

        public Archive getServerArchive() {
            return serverArchive;
        }
    }
}
