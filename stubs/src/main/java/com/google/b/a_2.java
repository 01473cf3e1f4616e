package com.google.b;

import com.google.zxing.BarcodeFormat;

/**
 * Stand-in for the barcode-format enum of the shipped, obfuscated copy of the zxing decoder
 * library. It hands on to the served zxing core (com.google.zxing:core): one constant for each
 * {@link BarcodeFormat} constant, with the same name and in the same order, so an ordinal written
 * by ZmResult into a parcel means the same format in both. Plain data, no network.
 */
public enum a_2 {
    AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, MAXICODE,
    PDF_417, QR_CODE, RSS_14, RSS_EXPANDED, UPC_A, UPC_E, UPC_EAN_EXTENSION;

    /** The constant of the same name as zxing's format, or null for a null format. */
    static a_2 of(BarcodeFormat format) {
        return format == null ? null : valueOf(format.name());
    }
}
