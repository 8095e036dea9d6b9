/*
 * Splits card bytes into an ID number and a card number by passing two fixed constants to the
 * inherited readValue, and stores the pair in data.
 */
package io.talbevo.sdk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CardNumberFile extends BaseCardFile {
    /**
     * Handed to the superclass with the bytes; this is UTF-8, unlike the UTF-16LE used by the
     * identity-details file.
     */
    public static final Charset charset = StandardCharsets.UTF_8;
    /**
     * Stays null until parse has run.
     */
    public CardNumberData data;

    public CardNumberFile(byte[] data) {
        super(data, charset);
    }

    @Override
    public final void parse() {
        String idNumber = readValue(0xE101);
        String cardNumber = readValue(0xE102);
        data = new CardNumberData(idNumber, cardNumber);
    }

    @Override
    public final String toString() {
        return "DG1File{data=" + data + '}';
    }

    public static final class CardNumberData {
        public final String idNumber;
        public final String cardNumber;

        public CardNumberData(String idNumber, String cardNumber) {
            this.idNumber = idNumber;
            this.cardNumber = cardNumber;
        }

        @Override
        public final String toString() {
            return "Data{" +
                    "idNumber='" + idNumber + '\'' +
                    ", cardNumber='" + cardNumber + '\'' +
                    '}';
        }
    }
}
