/*
 * Prepares NFC foreground dispatch for an activity and reads card numbers from the tags it
 * receives. Both readers take the tag from the intent's EXTRA_TAG. readPassId uses only the tag's
 * UID. readEctId selects an application and reads a file over ISO-DEP. It does blocking I/O with
 * the card, so it must not run on the main thread.
 */
package com.fenmetia.dyy.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.NfcA;

import java.io.IOException;
import java.util.Arrays;

/**
 * Reads card numbers from NFC tags. Constructing it for an activity sets up what that activity's
 * foreground dispatch needs: tags then come back to the activity as a new intent.
 */
public class NfcUtil {

    /**
     * These are static and are overwritten by every construction, so they always hold the most
     * recently constructed activity's setup. mNfcAdapter is null on a device without NFC.
     */
    public static NfcAdapter mNfcAdapter;
    public static PendingIntent mPendingIntent;
    public static IntentFilter[] mIntentFilter;
    public static String[][] mTechList;

    /** SELECT the ETC application (file 1001). */
    private static final byte[] SELECT_ETC = {0x00, (byte) 0xA4, 0x00, 0x00, 0x02, 0x10, 0x01};
    /** READ BINARY of the card issue file (short file 0x15). */
    private static final byte[] READ_ISSUE_FILE = {0x00, (byte) 0xB0, (byte) 0x95, 0x00, 0x00};

    public NfcUtil(Activity activity) {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        // SINGLE_TOP delivers a discovered tag to the running activity as a new intent instead of
        // starting another copy of it.
        mPendingIntent = PendingIntent.getActivity(activity, 0,
                new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        mIntentFilter = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
        // Each inner array is one alternative: a tag matches if it supports IsoDep, MifareClassic
        // or NfcA.
        mTechList = new String[][]{{IsoDep.class.getName()}, {MifareClassic.class.getName()}, {NfcA.class.getName()}};
    }

    /**
     * Checks only that the hardware exists, not whether NFC is switched on.
     */
    public static boolean hasNfc(Context context) {
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    /**
     * The city pass number: the UID of the tag in the intent, in upper-case hex.
     */
    public static String readPassId(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // Each byte becomes two hex digits, so a 4-byte UID gives 8 characters and a 7-byte UID
        // gives 14.
        return toHex(tag.getId());
    }

    /**
     * The 20-digit ETC card number: network code and card serial, bytes 10 to 19 of the card issue
     * file, read over ISO-DEP. "" when the card doesn't answer with them.
     */
    public static String readEctId(Intent intent) throws IOException {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        IsoDep isoDep = IsoDep.get(tag);
        // connect and transceive throw IOException if the card leaves the field, and the exception
        // goes to the caller.
        isoDep.connect();
        try {
            // The application must be selected first, because the read that follows addresses a
            // file inside it.
            if (!isOk(isoDep.transceive(SELECT_ETC))) {
                return "";
            }
            byte[] file = isoDep.transceive(READ_ISSUE_FILE);
            // Ten data bytes at offset 10 need at least 20 bytes, plus the two status bytes at the
            // end, which makes 22.
            if (!isOk(file) || file.length < 22) {
                return "";
            }
            // The 10 bytes become 20 hex characters.
            return toHex(Arrays.copyOfRange(file, 10, 20));
        } finally {
            // Closing in finally frees the connection on every path, including the early ""
            // returns and I/O errors.
            isoDep.close();
        }
    }

    /** True when the response ends with status word 90 00. */
    private static boolean isOk(byte[] response) {
        int n = response.length;
        // 0x90 is cast to byte because Java bytes are signed. A response shorter than two bytes
        // fails the check.
        return n >= 2 && response[n - 2] == (byte) 0x90 && response[n - 1] == 0x00;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xFF turns the signed byte into 0..255 so it prints as two digits, e.g. -1
            // prints as FF.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
