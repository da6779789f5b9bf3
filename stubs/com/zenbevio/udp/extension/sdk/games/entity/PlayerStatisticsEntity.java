/* Stand-in for the UDP SDK, the host. */
package com.zenbevio.udp.extension.sdk.games.entity;

public class PlayerStatisticsEntity {
    private final double averageOnLineMinutes;
    private final int daysFromLastGame;
    private final int paymentTimes;
    private final int onlineTimes;

    public PlayerStatisticsEntity(double averageOnLineMinutes, int daysFromLastGame, int paymentTimes, int onlineTimes) {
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
