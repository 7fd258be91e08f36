package com.tanwan.game.sdk;

/**
 * Stand-in of the host's player data, which the adapter takes and does not read.
 */
public class TWUserExtraData {
}
