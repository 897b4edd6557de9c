/*
 * Opens the given file for reading and writing and exposes it three ways: the RandomAccessFile,
 * its descriptor, and a buffered output stream built on that same descriptor, so all three share
 * one file position.
 */
package app.download.file;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Class responsible for outputting the data to the file.
 */
public class FileStorage {

    public final RandomAccessFile randomFile;

    public final FileDescriptor fileDescriptor;

    public final BufferedOutputStream outputStream;

    public FileStorage(File file) throws IOException {
        // Mode "rw" creates the file if it is missing; seeking the random file moves where the
        // buffered stream writes, once its buffer has been flushed.
        this.randomFile = new RandomAccessFile(file, "rw");
        this.fileDescriptor = randomFile.getFD();
        this.outputStream = new BufferedOutputStream(new FileOutputStream(randomFile.getFD()));
    }
}
