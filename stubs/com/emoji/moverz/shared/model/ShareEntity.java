// Stand-in for the share model of an outside library (com.emoji.moverz.shared): link and image of a share.
package com.emoji.moverz.shared.model;

public class ShareEntity {

    public String links;
    public String image;
}
