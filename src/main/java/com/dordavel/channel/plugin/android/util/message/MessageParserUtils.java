/*
 * Turns message text and lists of blocks into styled SpannableStringBuilder output through
 * MessageParser. The shorter overloads fill in a default option set with variables disabled and no
 * marketing. parseBlocks walks nested blocks breadth-first, writes each block's formatted text
 * back onto the block itself and appends it to one combined BlockParseResult.
 */
package com.dordavel.channel.plugin.android.util.message;

import android.text.SpannableStringBuilder;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.etc.BlockParseResult;
import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.model.rest.Marketing;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class MessageParserUtils {
    private static MessageParseOptions getDefaultParseOption() {
        return MessageParseOptions.MessageParseOptionsBuilder.create().withEnableVariable(false).build();
    }

    public static BlockParseResult parseBlocks(@Nullable List<Block> blocks) {
        return parseBlocks(blocks, getDefaultParseOption(), null);
    }

    public static SpannableStringBuilder parseText(@Nullable String plainText) {
        return parseText(plainText, getDefaultParseOption());
    }

    /**
     * Any parser failure becomes null, so parseBlocks can fall back to the block's raw value.
     */
    @Nullable
    private static BlockParseResult parseTextBlock(MessageParseOptions option, @Nullable Marketing marketing, Block block) {
        try {
            final MessageParser parser = new MessageParser(option, marketing);
            return parser.parse(block.getValue());
        } catch (Exception e) {
            return null;
        }
    }

    public static BlockParseResult parseBlocks(@Nullable List<Block> blocks, MessageParseOptions options) {
        return parseBlocks(blocks, options, null);
    }

    public static SpannableStringBuilder parseText(@Nullable String plainText, MessageParseOptions options) {
        // 텍스트 메시지가 널일 경우
        if (plainText == null) {
            // A null input gives an empty builder rather than null, so callers can use the result
            // directly.
            return new SpannableStringBuilder();
        }

        MessageParser parser = new MessageParser(options);
        return parser.parse(plainText).getPlainTextBuilder();
    }

    public static BlockParseResult parseBlocks(@Nullable List<Block> blocks, MessageParseOptions options, @Nullable Marketing marketing) {

        BlockParseResult result = new BlockParseResult();
        if (blocks == null) {
            return result;
        }
        // This is counted on the top-level list only, so one wrapper block whose children are
        // several blocks still counts as single for the emoji flag.
        boolean isSingleBlock = blocks.size() == 1;

        // 하위 block update
        Queue<Block> blockQueue = new LinkedList<>(blocks);
        while (blockQueue.size() != 0) {
            Block block = blockQueue.poll();
            String blockType = block.getType();
            // A failure on one block is swallowed so the rest of the queue is still processed.
            try {

                // A block with a non-empty value is parsed and its children are never visited.
                // Only a block lacking a type or a non-empty value has its children queued, and
                // they are handled after the blocks already waiting.
                if (blockType != null && block.getValue() != null && !block.getValue().isEmpty()) {
                    switch (blockType) {
                        case "text":
                            BlockParseResult blockParseResult = parseTextBlock(options, marketing, block);
                            if (blockParseResult != null) {
                                block.setFormattedSpanMessage(blockParseResult.getPlainTextBuilder());
                                block.setHasOnlyEmoji(blockParseResult.hasOnlyEmoji() && isSingleBlock);

                                result.append(blockParseResult);
                                break;
                            }
                            // There is no break here, so a failed text parse falls into the code
                            // case and keeps the raw value unstyled.
                            block.setHasOnlyEmoji(false);
                        case "code":
                            final SpannableStringBuilder plainTextBuilder = new SpannableStringBuilder(block.getValue());
                            block.setFormattedSpanMessage(plainTextBuilder);
                            result.append(block.getValue());
                            break;
                        // Other block types are skipped and add nothing to the result.
                        default:
                            break;
                    }
                } else if (block.getBlocks() != null && !block.getBlocks().isEmpty()) {
                    blockQueue.addAll(block.getBlocks());
                }
            } catch (Exception ignore) {
            }
        }
        return result;
    }
}
