/*
 * Keeps two fixed lists of model classes, primary and secondary, filled once in a static
 * initializer. The two predicates report whether a class belongs to a list. Nothing outside the
 * static block adds to the lists, so membership is fixed after the class loads. It holds thirteen
 * primary classes and three secondary ones.
 */
package com.dalretec.modellib.net.response;

import com.dalretec.modellib.data.model.ChatHistory;
import com.dalretec.modellib.data.model.ChatMessageList;
import com.dalretec.modellib.data.model.ConversationList;
import com.dalretec.modellib.data.model.MessageSettings;
import com.dalretec.modellib.data.model.PayOrder;
import com.dalretec.modellib.data.model.PrimaryModel;
import com.dalretec.modellib.data.model.ProductList;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.data.model.live.AnchorDetailResult;
import com.dalretec.modellib.data.model.live.ConnectionListResult;
import com.dalretec.modellib.data.model.live.ConnectionResult;
import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.data.model.live.LiveRoomDetailResult;
import com.dalretec.modellib.data.model.live.LiveRoomListResult;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.dalretec.modellib.data.model.live.UserInfoResult;

import java.util.ArrayList;
import java.util.List;

public class ModelTypeRegistry {
    /**
     * List.contains compares Class objects by equality, so only the exact listed class matches and
     * a subclass does not. isPrimaryModel(ChatHistory.class) is true, while
     * isPrimaryModel(WalletInfo.class) is false.
     */
    private static List<Class> primaryModelTypes = new ArrayList<>();
    private static List<Class> secondaryModelTypes = new ArrayList<>();


    static {
        primaryModelTypes.add(ChatHistory.class);
        primaryModelTypes.add(ChatMessageList.class);
        primaryModelTypes.add(ConversationList.class);

        primaryModelTypes.add(LiveRoomListResult.class);
        primaryModelTypes.add(LiveInitResult.class);
        primaryModelTypes.add(LiveRoomDetailResult.class);
        primaryModelTypes.add(LiveRoomResult.class);
        primaryModelTypes.add(UserInfoResult.class);
        primaryModelTypes.add(AnchorDetailResult.class);
        primaryModelTypes.add(ConnectionResult.class);
        primaryModelTypes.add(ConnectionListResult.class);

        primaryModelTypes.add(PrimaryModel.class);
        primaryModelTypes.add(ProductList.class);

        // The two lists share no class, so a class answers true to at most one predicate. For
        // example, WalletInfo is secondary and not primary.
        secondaryModelTypes.add(WalletInfo.class);
        secondaryModelTypes.add(PayOrder.class);
        secondaryModelTypes.add(MessageSettings.class);
    }

    /**
     * A linear scan of the thirteen entries; a null or unlisted class yields false.
     */
    public static boolean isPrimaryModel(Class modelClass) {
        return primaryModelTypes.contains(modelClass);
    }

    /**
     * Scans the three secondary entries the same way, with false for null or unlisted classes.
     */
    public static boolean isSecondaryModel(Class modelClass) {
        return secondaryModelTypes.contains(modelClass);
    }
}
