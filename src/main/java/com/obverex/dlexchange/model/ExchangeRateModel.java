package com.obverex.dlexchange.model;

/**
 * 币种汇率。两个对象币种相同即相等，以便按币种在列表中查找（indexOf）。
 */
public class ExchangeRateModel {
    private String currency;
    private double exchangeRate;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof admits subclasses, so an InfinyExchangeRateModel equals an ExchangeRateModel
        // of the same currency.
        if (!(o instanceof ExchangeRateModel)) {
            return false;
        }
        ExchangeRateModel that = (ExchangeRateModel) o;
        // Only currency counts and the rate is ignored; two null currencies are equal.
        return currency != null ? currency.equals(that.currency) : that.currency == null;
    }

    @Override
    public int hashCode() {
        return currency != null ? currency.hashCode() : 0;
    }
}
