/*
 * Turns the raw bytes of one data group into a Dg6Data record of birth, nationality and gender
 * fields, in Arabic and English. The bytes and a UTF-16LE charset go to the BaseDataFile
 * constructor. parse then pulls each field from the DataStream with the base helpers readBytes and
 * readString, one tag per field, and closes the stream in every case.
 */
package io.talbevo.sdk;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import net.sf.scuba.util.Hex;

import app.response.ResponseUtils;

public final class Dg6File2 extends BaseDataFile {
    public static final Charset charset = StandardCharsets.UTF_16LE;
    /**
     * Null until parse completes every read; a read that throws leaves it unset.
     */
    public Dg6Data data;

    public Dg6File2(byte[] data) throws IOException {
        super(data, charset);
    }

    /**
     * Reads the seven fields in a fixed sequence, then builds the record from them.
     */
    @Override
    public final void parse(DataStream in) throws IOException {
        try {
            final int DATE_OF_BIRTH_TAG = 0x460F;

            // The date is kept as the hex text of its raw bytes, not decoded with the charset, so
            // bytes 0x20 0x01 become "2001".
            final String dateOfBirth = Hex.toHexString(readBytes(in, DATE_OF_BIRTH_TAG));
            final String countryOfBirthArabic = readString(in, 42512); // 0xA610
            final String placeOfBirthEnglish = readString(in, 42513); // 0xA611
            final String nationalityArabic = readString(in, 42514); // 0xA612
            final String genderArabic = readString(in, 42515); // 0xA613

            final String nationalityEnglish = readString(in, 58900); // 0xE614
            final String genderEnglish = readString(in, 58901); // 0xE615

            // Dg6Data takes seven Strings by position, so a swapped argument would compile and
            // silently mislabel a field.
            this.data = new Dg6Data(
                    dateOfBirth,
                    countryOfBirthArabic,
                    placeOfBirthEnglish,
                    nationalityArabic,
                    genderArabic,
                    nationalityEnglish,
                    genderEnglish
            );
        } finally {
            // Closes the stream on success and on failure alike.
            in.close();
        }
    }

    @Override
    public final String toString() {
        return "DG6File{" +
                "data=" + data +
                '}';
    }

    public static final class Dg6Data {
        public final String dateOfBirth;
        public final String countryOfBirthArabic;
        public final String placeOfBirthEnglish;
        public final String nationalityArabic;
        public final String genderArabic;
        public final String nationalityEnglish;
        public final String genderEnglish;

        public Dg6Data(
                String dateOfBirth,
                String countryOfBirthArabic,
                String placeOfBirthEnglish,
                String nationalityArabic,
                String genderArabic,
                String nationalityEnglish,
                String genderEnglish) {
            this.dateOfBirth = dateOfBirth;
            this.countryOfBirthArabic = countryOfBirthArabic;
            this.placeOfBirthEnglish = placeOfBirthEnglish;
            this.nationalityArabic = nationalityArabic;
            this.genderArabic = genderArabic;
            this.nationalityEnglish = nationalityEnglish;
            this.genderEnglish = genderEnglish;
        }

        /**
         * Puts each field in single quotes; the builder, the last value and the closing text go to
         * ResponseUtils.appendAndBuild, which returns the final string.
         */
        @Override
        public final String toString() {
            return ResponseUtils.appendAndBuild(new StringBuilder("Data{dateOfBirth='").append(dateOfBirth)
                    .append("', countryOfBirthArabic='").append(countryOfBirthArabic)
                    .append("', placeOfBirthEnglish='").append(placeOfBirthEnglish)
                    .append("', nationalityArabic='").append(nationalityArabic)
                    .append("', genderArabic='").append(genderArabic)
                    .append("', nationalityEnglish='").append(nationalityEnglish)
                    .append("', genderEnglish='"), genderEnglish, "'}");
        }
    }
}
