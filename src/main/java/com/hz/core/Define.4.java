package com.hz.core;

/**
 * Display strings and lookup tables shared by the client. Many arrays are read by index, so
 * inserting or reordering an entry shifts every later index.
 */
public class Define {
    public static final String[] itemTypeText = new String[]{"Đầu", "quần áo", "quần", "vai", "dây lưng", "Quay lại", "giày+=", "Găng tay", "dây chuyền", "Thoát", "Talisman", "坐骑", "时装", "Một tay kiếm", "Thanh kiếm tay bạn", "Một con dao tay", "Dao tay mà", "vũ khí hạng nhẹ", "vũ khí hạng nặng", "Gậy", "Polearms", "ánh sáng Crossbow", "nặng Crossbow", "Cúi đầu và mũi tên", "Phó", "Mục Quest", "Đạo cụ chiến đấu", "Đạo cụ thế giới", "đạo cụ bình thường", "Vật liệu xây dựng=", "宝石", "skill Book", "宠物", "đặc biệt", "dụng cụ sử dụng", "súng ánh sáng+=", "súng nặng+", "Phải được xác định"};
    public static final String[] sexTEXT = new String[]{"nam+", "Nữ"};
    public static final String[] raceText = new String[]{"Đông", "tây"};
    /**
     * Index 0 is empty so that job ids start at 1; raceJobList uses ids 1 to 4 as indexes here.
     */
    public static final String[] jobText = new String[]{"", "h.khách", "T.chân", "c.sĩ", "chủ", "P.sư", "Wu Sheng", "Khôn ngoan", "Dũng cảm", "nhanh", "Vua súng"};
    /**
     * Index 0 is empty, so the real entries start at index 1, as in jobText.
     */
    public static final String[] jobInfoText = new String[]{"", "hiệp khách", "chiến sĩ", "pháp sư", "tu chân"};
    // job ids available to each race, indexed like raceText
    private static final byte[][] raceJobList = new byte[][]{{1, 2}, {3, 4}};

    public static final String[] rankText = new String[]{"无限制", "Vua", "Thủ tướng", "元帅", "将军", "Chúa tể", "tính cao thượng", "Quốc tịch", "士兵","援军", "Earl", "Viscount"};
    public static final String[] buildingText = new String[]{"Xếp hạng quốc gia", "皇宫", "Trại lính", "Khu dân cư", "nhà máy gỗ", "Nhà máy sản xuất đá", "nhà máy quặng sắt", "Kỹ năng knight", "Kỹ năng hiểu", "kỹ năng chiến sĩ", "kỹ năng bậc thầy", "item Shop\n", "vũ khí cửa hàng", "Cửa hàng giáp"};
    public static final String[] searchMemText = new String[]{"所有", "Trực tuyến", "离线", "ứng dụng"};
    
    public static final String[] AtkTypeText = new String[]{"Đóng hack", "hack từ xa", "Đóng thủng", "thủng từ xa", "tấn công ma thuật", "Lời nguyền tấn công", "phước lành"};
    /**
     * Short state names; entry i here and entry i of bufferInfoText describe the same state.
     */
    public static final String[] bufferText = new String[]{"无", "Ngộ độc", "lửa", "chảy máu\n", "Giảm thuộc tính", "nói đùa", "Công nghệ Seal", "Bot", "Thân cố định", "Lẫn lộn", "yếu", "tăng tài sản", "Tiếp tục trở lại với sự kỳ diệu", "Duy trì trở lại của máu", "ma", "Mogong không hợp lệ", "tấn công vật lý là không hợp lệ", "Phép tiêm chủng", "Miễn dịch cho cơ thể", "Rối loạn miễn dịch", "Tiêm chủng đầy đủ lợi ích", "bất khả chiến bại", "Cấm miễn dịch", "Công nghệ chích ngừa", "Miễn dịch yếu", "Tăng", "Lợi ích giảm dần", "Đừng chết", "Su sinh chết", "chết con rối", "Trục xuất"};
    /**
     * Holds the longer text for each state and must stay aligned with bufferText. Both have 31
     * entries, 0 to 30.
     */
    public static final String[] bufferInfoText = new String[]{"无", "Ngộ độc", "lửa", "chảy máu\n", "Giảm thuộc tính", "nói đùa", "Công nghệ Seal", "Bot", "Thân cố định", "Lẫn lộn", "yếu", "tăng tài sản", "Tiếp tục trở lại với sự kỳ diệu", "Duy trì trở lại của máu", "kỹ năng thể chất và kỹ năng nhóm các phước lành dân số không hợp lệ", "Mogong không hợp lệ", "tấn công vật lý là không hợp lệ", "Hiệu ứng ma thuật không hiệu quả", "Tác động của cơ thể không hợp lệ+", "ảnh hưởng của nó là sự nhầm lẫn không hợp lệ", "Tiêm chủng đầy đủ lợi ích", "bất khả chiến bại", "Ảnh hưởng của việc cấm không hợp lệ", "Niêm phong công nghệ cho các hiệu ứng của nó không hợp lệ", "hiệu ứng suy nhược của nó không hợp lệ", "Tăng", "Lợi ích giảm dần", "Sau cái chết, sự sống lại và khôi phục lại 1 cuộc sống. Một trận chiến chỉ có thể có hiệu lực một lần", "Sau cái chết, sự phục sinh và phục hồi tất cả cuộc sống, một cuộc chiến chỉ có thể có hiệu lực một lần", "Giá trị cuộc sống của 0, sẽ không chết ngay lập tức. Cho đến cuối lượt, sẽ gây ra hiệu ứng chết.", "Phục sinh, bất tử, các Su Sheng chết hiệu lực trên con vật cưng không hợp lệ."};

    public static final String[] mercenaryFight = new String[]{"tấn công+=", "điều trị", "Người giám hộ", "nguyền rủa"};

    public static final byte[] gradeGoods = new byte[]{-1, 0, 1, 2, 3, 4};
    public static final String[] monsterAIConditionText = new String[]{"vô điều kiện", "HP小于百分之%U", "HP大于百分之%U", "% Phần trăm thực hiện U", "Battlefield đã lớn hơn U Vòng%", "% U lớn hơn số lượng người chơi để tồn tại", "Survival lớn hơn số lượng quái vật% U"};
    /**
     * Index 0 is an empty label, so real targeting modes start at 1.
     */
    public static final String[] monsterAIText = new String[]{"", "Ít hận thù của kẻ thù", "Hận thù lớn nhất của kẻ thù", "HP最低的敌人", "HP最高的敌人", "Tỷ lệ thấp nhất của kẻ thù", "Tỷ lệ thấp nhất của kẻ thù+", "HP最低的队友", "HP最高的队友", "Tỷ lệ thấp nhất của đồng đội", "Tỷ lệ thấp nhất của đồng đội+", "Kẻ thù ngẫu nhiên", "đồng đội ngẫu nhiên", "riêng", "Ngẫu nhiên chết cùng đồng đội", "Ngẫu nhiên sống bên ngoài cuộc sống", "tẩu thoát"};
    public static final String countryBooks[] = {"", "Quốc gia đổi tên thành", "Tăng cường sự thịnh vượng của", "Chuyển đổi tài nguyên", "增加民众数", "增加空余土地", "增加军力值", "Tăng quân đội (tiêu thụ đất)", "Đặt lại ngày của nhiệm vụ quốc gia", "Tăng trưởng và thịnh vượng", "tấn công buộc"};
    public static final String[] monsterTypeText = new String[]{"普通", "Elite", "BOSS", "BOSS nâng cao", "BOSS cổ"};
    public static final String[] monsterGroupTypeText = new String[]{"trận chiến thông thường", "BOSS战斗", "Thực hiện cuộc chiến thường xuyên của NPC", "Thực hiện một trận chiến thường xuyên với VIP"};
    public static final String[] goodsTypeText = new String[]{"全部", "Thanh kiếm", "Guns", "Dao", "Gậy", "cúi đầu", "vũ khí hạng nặng", "Vũ khí đặc biệt", "dụng cụ sử dụng", "Áo giáp", "Đồ trang sức", "宠物", "宝石", "Vật liệu", "Khác"};
    // goods type for each entry of goodsTypeText
    public static final int[] goodsType = new int[]{0, 1, 14, 2, 3, 4, 5, 6, 13, 7, 8, 9, 10, 11, 12};
    public static final int[] goodsIcon = new int[]{6, 43, 4, 14, 5, 0, 12, 40, 11, 20, 25, 32, 30, 35};

    public static final String[] purchaseTypeText = new String[]{"--", "宝石", "Vật liệu", "Mục Quest", "Khác"};
    /**
     * Aligned with purchaseTypeText: "--" maps to -1, and the other labels map to 1 to 4.
     */
    public static final byte[] purchaseType = new byte[]{-1, 1, 2, 3, 4};

    public static final int[] purchaseIcon = new int[]{34, 30, 32, 35};

    public static final String[] goodsLevelText = new String[]{"无限制", "cấp 1-10", "cấp 11-20", "cấp 21-30", "cấp 31-40", "cấp 41-50", "cấp 51-60", "cấp 61-70", "cấp 71-80", "cấp 81-90"};

    public static final String NEARSTR[] = new String[]{"筛选", "摆摊", "附魔", "đội", "战斗", "照片", "空闲"};

    public static final String ADMINSTR[] = new String[]{"", "game Master", "quản trị email", "Quản lý trao đổi", "Quản trị viên quốc gia"};

    /**
     * Each row holds two display labels. The row at the same index in DONATE_MONEY3_VALUE supplies
     * its numbers, so both tables must keep the same row count and order.
     */
    public static final String DONATE_MONEY3[][] = {
        {"1万铜", "无"},
        {"100000dong", "无"},
        {"1 triệu đồng", "无"},
    };
    /**
     * Every row is {kind, amount}. The kind is the same for every row of one table and differs
     * between tables: 1 here, then 2 to 5 for DONATE_MONEY1, WOOD, STONE and IRON. For example,
     * row 1 here is kind 1 with amount 100000.
     */
    public static final int DONATE_MONEY3_VALUE[][] = {
        {1, 10000},
        {1, 100000},
        {1, 1000000}
    };
    public static final String DONATE_MONEY1[][] = {
        {"10knb", "10 độ cống hiến"},
        {"50knb", "50cống hiến"},
        {"100.000 đồng", "100 độ đóng góp tien"},
        {"500knb", "500độ cống hiến"},
        {"100 độ đóng góp", "Mức đóng góp 1000"},
    };
    public static final int DONATE_MONEY1_VALUE[][] = {
        {2, 10},
        {2, 50},
        {2, 100},
        {2, 500},
        {2, 1000}
    };
    public static final String DONATE_WOOD[][] = {
        {"5 gô", "1贡献度"},
        {"50gỗ", "10 độ cống hiến"},
        {"500gỗ", "100 độ đóng góp tien"},
    };
    public static final int DONATE_WOOD_VALUE[][] = {
        {3, 5},
        {3, 50},
        {3, 500}
    };
    public static final String DONATE_STONE[][] = {
        {"5đá", "1贡献度"},
        {"50đá", "10 độ cống hiến"},
        {"500đá", "100 độ đóng góp tien"},
    };
    public static final int DONATE_STONE_VALUE[][] = {
        {4, 5},
        {4, 50},
        {4, 500}
    };
    public static final String DONATE_IRON[][] = {
        {"5sắt", "1贡献度"},
        {"50sắt", "10 độ cống hiến"},
        {"500sắt", "100 độ đóng góp tien"},
    };
    public static final int DONATE_IRON_VALUE[][] = {
        {5, 5},
        {5, 50},
        {5, 500}
    };
    /**
     * Not final, so this is shared mutable state. Assigning it changes the value for every reader
     * of Define.
     */
    public static byte bindType = 1;
    
}
