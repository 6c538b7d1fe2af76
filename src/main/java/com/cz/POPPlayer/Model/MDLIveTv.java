package com.cz.POPPlayer.Model;

/**
 * A live TV channel, held by CombineModel_Live.
 */
public class MDLIveTv {
}
