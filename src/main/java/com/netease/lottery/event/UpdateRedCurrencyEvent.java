/*
 * Carries a single float red-currency amount supplied at construction.
 */
package com.netease.lottery.event;

public class UpdateRedCurrencyEvent {
    public float redCurrency;

    public UpdateRedCurrencyEvent(float redCurrency) {
        this.redCurrency = redCurrency;
    }

}
