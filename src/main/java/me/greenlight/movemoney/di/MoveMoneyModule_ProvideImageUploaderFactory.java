/*
 * Supplies the ImageUploader from MoveMoneyModule.provideImageUploader and throws
 * NullPointerException if that method returns null. With no inputs, a single factory object in
 * InstanceHolder serves every create() call.
 */
package me.greenlight.movemoney.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.greenlight.movemoney.ui.picture.ImageUploader;

public final class MoveMoneyModule_ProvideImageUploaderFactory implements Factory<ImageUploader> {
    @Override
    public ImageUploader get() {
        return provideImageUploader();
    }

    public static MoveMoneyModule_ProvideImageUploaderFactory create() {
        return InstanceHolder.instance();
    }

    public static ImageUploader provideImageUploader() {
        return Preconditions.checkNotNullFromProvides(MoveMoneyModule.INSTANCE.provideImageUploader());
    }

    /**
     * Class initialization runs once, on first access, so INSTANCE is created lazily and shared.
     */
    public static final class InstanceHolder {
        public static final MoveMoneyModule_ProvideImageUploaderFactory INSTANCE = new MoveMoneyModule_ProvideImageUploaderFactory();

        public static MoveMoneyModule_ProvideImageUploaderFactory instance() {
            return INSTANCE;
        }
    }
}
