.item {
  padding: 24rpx 30rpx;
  border-bottom: 1rpx solid #eee;
}
.title {
  font-size: 32rpx;
}
.desc {
  font-size: 26rpx;
  color: #999;
}
.add {
  margin: 30rpx;
}
