/*
 * Demonstrates user-based collaborative filtering with Mahout: Pearson correlation scores how
 * alike two users are, the two most similar users form a neighbourhood, and the recommender
 * predicts ratings from those neighbours. main loads userid,itemid,preference lines from a file
 * and prints, for each user, its similarity to every user, its neighbours and up to two
 * recommended items. recommend runs the same chain over an in-memory model and returns the
 * recommended item IDs as ints.
 */
package com.fenvevo.base.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.mahout.cf.taste.common.TasteException;
import org.apache.mahout.cf.taste.impl.common.FastByIDMap;
import org.apache.mahout.cf.taste.impl.common.LongPrimitiveIterator;
import org.apache.mahout.cf.taste.impl.model.GenericDataModel;
import org.apache.mahout.cf.taste.impl.model.GenericUserPreferenceArray;
import org.apache.mahout.cf.taste.impl.model.file.FileDataModel;
import org.apache.mahout.cf.taste.impl.neighborhood.NearestNUserNeighborhood;
import org.apache.mahout.cf.taste.impl.recommender.GenericUserBasedRecommender;
import org.apache.mahout.cf.taste.impl.similarity.PearsonCorrelationSimilarity;
import org.apache.mahout.cf.taste.model.DataModel;
import org.apache.mahout.cf.taste.model.PreferenceArray;
import org.apache.mahout.cf.taste.neighborhood.UserNeighborhood;
import org.apache.mahout.cf.taste.recommender.RecommendedItem;
import org.apache.mahout.cf.taste.recommender.Recommender;
import org.apache.mahout.cf.taste.similarity.UserSimilarity;

/**
 * 基于用户的协同过滤算法进行商品推荐
 */
public class UserBasedRecommendation {

    public static void main(String[] args) {
        try {
            //创建数据模型 注意要准备的数据文件格式一定要为 userid,itemid,preference
            DataModel dataModel = new FileDataModel(new File("D:/alice.txt"));
            //基于皮尔逊相关系数的用户相似度
            UserSimilarity userSimilarity =  new PearsonCorrelationSimilarity(dataModel);
            //查找邻居 取相似度最高的2个用户作为邻居
            UserNeighborhood userNeighborhood = new NearestNUserNeighborhood(2, userSimilarity, dataModel);
            //个性化推荐
            Recommender recommender =  new GenericUserBasedRecommender(dataModel,userNeighborhood,userSimilarity);

            // The outer loop walks every user; a fresh iterator is taken for the inner loop
            // because LongPrimitiveIterator cannot be rewound, and each user is also paired with
            // itself.
            LongPrimitiveIterator usersIterator = dataModel.getUserIDs();
            while (usersIterator.hasNext()) {
                System.out.println("================================================");
                long userID = usersIterator.nextLong();
                // 输出某个用户与其它用户的相似度
                LongPrimitiveIterator otherusersIterator = dataModel.getUserIDs();
                while (otherusersIterator.hasNext()) {
                    Long otherUserID = otherusersIterator.nextLong();
                    // Pearson correlation is undefined when two users share too few items or a
                    // user's ratings do not vary, and Mahout then returns NaN.
                    System.out.println("用户 " + userID + " 与用户 " + otherUserID + " 的相似度为："
                            + userSimilarity.userSimilarity(userID, otherUserID));
                }
                // 获得某个用户的K - 最近邻
                long[] userN = userNeighborhood.getUserNeighborhood(userID);
                // Asks for at most two items the user has not rated, ranked by predicted
                // preference; the list can be empty, which the branch below handles.
                List<RecommendedItem> recommendedItems = recommender.recommend(userID, 2);

                System.out.println("用户 " + userID + " 的2-最近邻是 " + Arrays.toString(userN));
                // 输出所有该用户的预测评分
                if (recommendedItems.size() > 0) {
                    for (RecommendedItem item : recommendedItems) {
                        System.out.println("推荐的物品" + item.getItemID() + "预测评分是 " + item.getValue());
                    }
                } else {
                    System.out.println("无任何物品推荐");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a model from a map of user ID to preference array, then runs the same similarity,
     * two-user neighbourhood and recommender chain as main for the given user.
     */
    private static List<Integer> recommend( Integer userId ) throws TasteException {

        //数据模型, 用于放各用户数据,有UserID,PreferenceArray一对多的关系
        FastByIDMap<PreferenceArray> preMap = new FastByIDMap<>();
        // Each slot holds one preference; slots 0 to 2 are set here to user 1, item 101 and rating
        // 3.0.
        PreferenceArray user1 = new GenericUserPreferenceArray(10);
        user1.setUserID(0, 1l);
        user1.setItemID(0, 101l);
        user1.setValue(0, 3.0f);
        user1.setUserID(1, 1l);
        user1.setItemID(1, 101l);
        user1.setValue(1, 3.0f);
        user1.setUserID(2, 1l);
        user1.setItemID(2, 101l);
        user1.setValue(2, 3.0f);
        // The map key is the user ID, so a user's preferences go in under that user's key.
        preMap.put(1l, user1);
        // 放入数据模型
        DataModel dataModel = new GenericDataModel(preMap);

        // 相似度测算方式
        UserSimilarity userSimilarity = new PearsonCorrelationSimilarity(dataModel);
        // 相邻用户的判定方式
        UserNeighborhood userNeighborhood = new NearestNUserNeighborhood(2, userSimilarity, dataModel);
        // 推荐方式
        Recommender recommender = new GenericUserBasedRecommender(dataModel, userNeighborhood, userSimilarity);

        // 推荐结果
        List<RecommendedItem> recommendedItems = recommender.recommend(userId, 2);
        List<Integer> productIds = new ArrayList<>();
        for (RecommendedItem item : recommendedItems) {
            // Mahout item IDs are long and are narrowed to int here, keeping the low 32 bits, e.g.
            // 101 stays 101.
            productIds.add((int) item.getItemID());
        }
        return productIds;
    }
}
