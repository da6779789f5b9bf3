/* Stand-in for Huawei's HMS game service. */
package com.huawei.hms.jos.games.playerstats;

public class GamePlayerStatistics {
    private final double averageOnLineMinutes;
    private final int daysFromLastGame;
    private final int paymentTimes;
    private final int onlineTimes;

    public GamePlayerStatistics(double averageOnLineMinutes, int daysFromLastGame, int paymentTimes, int onlineTimes) {
        this.averageOnLineMinutes = averageOnLineMinutes;
        this.daysFromLastGame = daysFromLastGame;
        this.paymentTimes = paymentTimes;
        this.onlineTimes = onlineTimes;
    }

    public double getAverageOnLineMinutes() {
        return averageOnLineMinutes;
    }

    public int getDaysFromLastGame() {
        return daysFromLastGame;
    }

    public int getPaymentTimes() {
        return paymentTimes;
    }

    public int getOnlineTimes() {
        return onlineTimes;
    }
}
