/*
 * Arithmetic in the prime field of integers modulo 929, using precomputed tables of powers of 3
 * and their logarithms so that multiply and inverse become table lookups; INSTANCE gives one
 * shared copy of the tables.
 */
package math.galois;

import qa.ooredoo.omm.ui.payments.PaymentsListItemListener;

public final class Gf929 {

    public static final Gf929 INSTANCE = new Gf929();

    public final int[] expTable = new int[929];

    public final int[] logTable = new int[929];

    public final PaymentsListItemListener zero;

    public final PaymentsListItemListener one;

    public Gf929() {
        // powers of the generator 3 modulo 929 and their logarithms
        int g = 1;
        for (int i = 0; i < 929; i++) {
            this.expTable[i] = g;
            g = (g * 3) % 929;
        }
        // Only exponents 0 to 927 are mapped because expTable[928] is 1 again and would overwrite
        // logTable[1] with 928; logTable[0] is never set, and multiply checks for zero before
        // reading it.
        for (int i2 = 0; i2 < 928; i2++) {
            this.logTable[this.expTable[i2]] = i2;
        }
        this.zero = new PaymentsListItemListener(this, new int[]{0});
        this.one = new PaymentsListItemListener(this, new int[]{1});
    }

    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int inverse(int a) {
        if (a != 0) {
            // Example: log 3 is 1, so inverse(3) = expTable[927] = 310, and 3 × 310 = 930, which
            // is 1 modulo 929.
            return this.expTable[928 - this.logTable[a]];
        }
        throw new ArithmeticException();
    }

    public final int multiply(int a, int b) {
        return (a == 0 || b == 0) ? 0 : this.expTable[(this.logTable[a] + this.logTable[b]) % 928];
    }
}
