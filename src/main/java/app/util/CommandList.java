package app.util;

import java.util.ArrayList;

/**
 * The arguments of one ffmpeg run, in order.
 */
public class CommandList extends ArrayList<String> {
}
