.row {
  display: flex;
  padding: 24rpx 30rpx;
  border-bottom: 1rpx solid #eee;
}
.label {
  width: 200rpx;
  color: #999;
}
.value {
  flex: 1;
}
