/*
 * Parses a personal-data record in one pass during construction. It reads thirteen UTF-8 fields: a
 * personal number, five names, five Arabic names, a gender and a date of birth. Each is a fixed
 * run of bytes, read back to back and trimmed. The widths add up to 594 bytes, and anything after
 * that is not read.
 */
package io.talbevo.sdk;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class PersonalDataFile extends BaseDataFile {

    /**
     * Passed to the base constructor so that readString decodes every field as UTF-8.
     */
    public static final Charset utf8Charset = StandardCharsets.UTF_8;
    /**
     * Set by parse while the base constructor is still running; an initializer here would run
     * afterwards and reset it.
     */
    public PersonalData data3;

    public PersonalDataFile(byte[] data) throws IOException {
        super(data, utf8Charset);
    }

    @Override
    public final void parse(DataStream in) throws IOException {
        try {
            // Widths are bytes, not characters; a character split across two fields decodes as
            // U+FFFD at the end of one field and at the start of the next.
            String personalNumber = readString(in, 9).trim();
            String firstName = readString(in, 32).trim();
            String secondName = readString(in, 32).trim();
            String thirdName = readString(in, 32).trim();
            String fourthName = readString(in, 64).trim();
            String fifthName = readString(in, 32).trim();
            // Arabic letters take two bytes each in UTF-8, so this 64-byte field holds up to 32 of
            // them, while 32 ASCII letters fill the 32-byte firstName field.
            String firstNameArabic = readString(in, 64).trim();
            String secondNameArabic = readString(in, 64).trim();
            String thirdNameArabic = readString(in, 64).trim();
            String fourthNameArabic = readString(in, 128).trim();
            String fifthNameArabic = readString(in, 64).trim();
            // One byte; trim turns a space or NUL into an empty string.
            String gender = readString(in, 1).trim();
            // Kept as text; it is not parsed or checked as a date.
            String dateOfBirth = readString(in, 8).trim();
            data3 = new PersonalData(
                    personalNumber,
                    firstName,
                    secondName,
                    thirdName,
                    fourthName,
                    fifthName,
                    firstNameArabic,
                    secondNameArabic,
                    thirdNameArabic,
                    fourthNameArabic,
                    fifthNameArabic,
                    gender,
                    dateOfBirth
            );
        } finally {
            // Runs after a failed read too, so the stream is released before the exception leaves
            // the constructor.
            in.close();
        }
    }

    @Override
    public final String toString() {
        return "DG1File{data=" + data3 + "}";
    }

    /**
     * Immutable holder for the thirteen trimmed strings, in the order they are read; the
     * constructor takes them by position, so swapping two arguments still compiles.
     */
    public static final class PersonalData {
        public final String personalNumber;
        public final String firstName;
        public final String secondName;
        public final String thirdName;
        public final String forthName;
        public final String fifthName;
        public final String firstNameArabic;
        public final String secondNameArabic;
        public final String thirdNameArabic;
        public final String forthNameArabic;
        public final String fifthNameArabic;
        public final String gender;
        public final String dateOfBirth;

        public PersonalData(
                String personalNumber,
                String firstName,
                String secondName,
                String thirdName,
                String forthName,
                String fifthName,
                String firstNameArabic,
                String secondNameArabic,
                String thirdNameArabic,
                String forthNameArabic,
                String fifthNameArabic,
                String gender,
                String dateOfBirth
        ) {
            this.personalNumber = personalNumber;
            this.firstName = firstName;
            this.secondName = secondName;
            this.thirdName = thirdName;
            this.forthName = forthName;
            this.fifthName = fifthName;
            this.firstNameArabic = firstNameArabic;
            this.secondNameArabic = secondNameArabic;
            this.thirdNameArabic = thirdNameArabic;
            this.forthNameArabic = forthNameArabic;
            this.fifthNameArabic = fifthNameArabic;
            this.gender = gender;
            this.dateOfBirth = dateOfBirth;
        }

        @Override
        public final String toString() {
            return "Data{" +
                    "personalNumber='" + personalNumber + '\'' +
                    ", firstName='" + firstName + '\'' +
                    ", secondName='" + secondName + '\'' +
                    ", thirdName='" + thirdName + '\'' +
                    ", forthName='" + forthName + '\'' +
                    ", fifthName='" + fifthName + '\'' +
                    ", firstNameArabic='" + firstNameArabic + '\'' +
                    ", secondNameArabic='" + secondNameArabic + '\'' +
                    ", thirdNameArabic='" + thirdNameArabic + '\'' +
                    ", forthNameArabic='" + forthNameArabic + '\'' +
                    ", fifthNameArabic='" + fifthNameArabic + '\'' +
                    ", gender='" + gender + '\'' +
                    ", dateOfBirth='" + dateOfBirth + '\'' +
                    '}';
        }
    }
}
