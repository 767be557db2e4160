package app.data.match;

import images.PlayerImages;

public abstract class ImageDefaults {
    public static final PlayerImages sharedCache = new PlayerImages(15);
}
