package app.core;

import okio.FileSystem;

/** okio's FileSystem companion: the system file system and its temporary directory. */
public final class q05754tgoqLtLLUJoGsnuJ {
    public static final XtvmQsPIVRzJlmfnuNRDs3NvQ7Xcr tjkPhC24EwO0mAiSzjUXvzgw = new XtvmQsPIVRzJlmfnuNRDs3NvQ7Xcr(FileSystem.SYSTEM);
    public static final gfDNZK61iiawfMSBYWL7cLK zhQwIDNL3m81du5QQrmC = new gfDNZK61iiawfMSBYWL7cLK(FileSystem.SYSTEM_TEMPORARY_DIRECTORY);

    private q05754tgoqLtLLUJoGsnuJ() {
    }
}
