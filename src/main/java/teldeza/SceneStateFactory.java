/*
 * Builds a SceneListItem for one scene from its stored entity and the states of its lights. It
 * decodes the scene image and background through one shared ImageSaver. It decides reachability by
 * checking each distinct light id against the LocalDataStore. The scene type is Custom for custom
 * scenes and is otherwise classified from the light states.
 */
package teldeza;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SceneStateFactory {
    
    public final LocalDataStore connectionManager;
    public final Context context;
    public final ImageSaver imageSaver;

    public SceneStateFactory(LocalDataStore connectionManager, Context context, ImageSaver imageSaver) {
        Intrinsics.checkNotNullParameter(connectionManager, "connectionManager");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageSaver, "imageSaver");
        this.connectionManager = connectionManager;
        this.context = context;
        this.imageSaver = imageSaver;
    }

    public final SceneListItem createSceneState(SceneEntity scene, List<? extends LightItem> lightStates, String fallBackName) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(lightStates, "lightStates");
        Intrinsics.checkNotNullParameter(fallBackName, "fallBackName");
        ImageSaver imageSaver = this.imageSaver;
        // The single ImageSaver is reused for both bitmaps, so its source must be set immediately
        // before each getBitmap call: first the image, then the background.
        imageSaver.setSource(scene.getImage());
        Bitmap image = imageSaver.getBitmap();
        ImageSaver imageSaver2 = this.imageSaver;
        imageSaver2.setSource(scene.getBackground());
        Bitmap background = imageSaver2.getBitmap();
        Iterable lightStatesSet2 = lightStates;
        // Capacity is the list size, or 10 when the Iterable does not report a size.
        ArrayList lightIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lightStatesSet2, 10));
        Iterator lightIterator = lightStatesSet2.iterator();
        while(lightIterator.hasNext()) {
            lightIds.add(Long.valueOf(((LightItem) lightIterator.next()).getId()));
        }
        // The ids go through a set, so each distinct id is checked once; with ids 3, 3, 5, only 3
        // and 5 are looked up.
        Iterator idIterator = CollectionsKt.toSet(lightIds).iterator();
        // True only when every distinct light id has an entry; false when there are none
        boolean areLightsReachable = !lightIds.isEmpty();
        while(idIterator.hasNext()) {
            Long id = (Long) idIterator.next();
            // After the first missing entry, && short-circuits and the remaining ids are no longer
            // queried.
            areLightsReachable = areLightsReachable && connectionManager.hasEntry(id);
        }
        ColorState colorState = null;
        LightControlState controlState = new LightControlState(areLightsReachable, lightStates);
        SceneType type = null;
        if(scene.custom) {
            type = SceneType.Custom;
        } else
        {
            if(scene.custom) {
                throw new ProvisionException();
            }
            // Non-custom scenes get their type from ColorModeClassifier based on the light states.
            type = ColorModeClassifier.INSTANCE.classify(lightStates);
        }
        colorState = new ColorState(type);
        // The remaining fields are passed as null, 0 and false, followed by the final integer
        // argument.
        SceneListItem apply = new SceneListItem(scene, fallBackName, lightStates, controlState, background, image, colorState, null, 0, false, 896);
        return apply;
    }
}
