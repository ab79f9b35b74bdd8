/*
 * Translates an internal URSException code into the public error code handed to business
 * callbacks. A fixed switch maps each listed internal code to a public code, to -1, or, for two
 * codes, to the exception's own aideCode. Any unlisted code is returned unchanged, which
 * CallbackAdapter treats as its cue to look up a code from EventTracker instead. A null exception
 * yields -1.
 */
package com.netease.loginapi;

import com.netease.urs.err.URSException;

public class ErrorCodeMapper {
    /**
     * Several internal codes share one public code (660002, 661009 and 661010 all give 1003), so
     * the public code alone does not identify the internal cause.
     */
    public static int mapToPublicCode(URSException e) {
        if (e == null) {
            return -1;
        }
        switch (e.code) {

            // Codes returning -1, here and in the other -1 groups, give the same value as a null
            // exception, so callers cannot tell them apart by this result.
            case 662001:
            case 662002: {
                return -1;
            }
            case 662040: {
                return 3601;
            }

            case 660001: {
                return -1;
            }
            case 660002: {
                return 1003;
            }
            case 660003: {
                return 1004;
            }
            case 660004: {
                return 1022;
            }
            case 660005: {
                return 1023;
            }

            case 661001: {
                return 4444;
            }
            case 661002: {
                return 1006;
            }
            case 661003: {
                return 1007;
            }
            case 661004: {
                return -1;
            }
            case 661005:
            case 661006: {
                return 502;
            }
            case 661007: {
                return 4400;
            }
            case 661008: {
                return 1001;
            }
            case 661009:
            case 661010: {
                return 1003;
            }
            case 661011: {
                return -16;
            }
            case 661012: {
                return -30;
            }
            case 661013: {
                return -76;
            }
            case 661014: {
                return -1;
            }

            case 662010: {
                return 3400;
            }
            case 662011: {
                // Here and for 662023 the public code is whatever aideCode the exception carries,
                // so this table does not fix it.
                return e.aideCode;
            }
            case 662012: {
                return 3410;
            }

            case 662020: {
                return 3300;
            }
            case 662021: {
                return 3301;
            }
            case 662022: {
                return 3302;
            }
            case 662023: {
                return e.aideCode;
            }

            case 662030: {
                return 3503;
            }
            case 662031: {
                return 3500;
            }
            case 662032: {
                return 3502;
            }
            case 662033: {
                return 3501;
            }

            case 669011:
            case 669012:
            case 669013:
            case 669014:
            case 669015:
            case 669016:
            case 669017: {
                return -1;
            }

            case 772001: {
                return 2016;
            }
            case 772002: {
                return 2002;
            }
            case 772003: {
                return 2003;
            }
            case 772004: {
                return 2004;
            }
            case 772005: {
                return 2005;
            }
            case 772010: {
                return 2010;
            }
            case 772011: {
                return 2011;
            }
            case 772012: {
                return 2012;
            }
            case 772013: {
                return 2013;
            }
            case 772014: {
                return 2014;
            }
            case 772015:
            case 772016: {
                return -1;
            }
            // Unlisted codes pass through unchanged: 123 gives 123, equal to the input, which is
            // the case CallbackAdapter.onError treats as unmapped.
            default: {
                return e.code;
            }
        }
    }
}
