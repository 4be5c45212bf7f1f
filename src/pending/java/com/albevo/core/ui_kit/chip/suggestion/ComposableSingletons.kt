/*
 * Holds four composable lambdas that share one body: each builds a fixed list of label strings,
 * reads the spacing dimension, and passes that one value as outer padding and as both spacing
 * arguments of TwoRowChipLayout. Inside the layout's content block, a loop emits one
 * SuggestionChip per label in list order. The lambdas differ only in their label lists.
 */
package com.albevo.core.ui_kit.chip.suggestion

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.chips.suggestion.ChipStyle
import com.albevo.core.ui_kit.chips.suggestion.SuggestionChip
import com.albevo.core.ui_kit.chips.suggestion.SuggestionChipItem
import resources.dimensionResource
import tokens.DimenResIds

/**
 * Sample contents for the two-row chip layout: one very long chip placed
 * first, second or last, and a list with many short chips.
 */
internal object ComposableSingletons {

    /**
     * The long eight-word label is at index 0, ahead of six short ones.
     */
    val lambda1: @Composable () -> Unit = {
        val chips = listOf(
            "Chip 1 Chip 2 Chip 3 Chip 4 Chip 5 Chip 6 Chip 7 Chip 8",
            "Chip 2",
            "Chip 3",
            "Chip 4",
            "Chip 5",
            "Chip 6",
            "Chip 7"
        )
        val spacing = dimensionResource(DimenResIds.spacing)
        TwoRowChipLayout(Modifier.padding(spacing), spacing, spacing) {
            for (chip in chips) {
                // Every chip gets the same false flag, ChipStyle.Default and an empty click
                // lambda, so tapping does nothing.
                SuggestionChip(SuggestionChipItem(ResourceHolder.Str(chip), false, ChipStyle.Default), {})
            }
        }
    }

    /**
     * The same seven labels as lambda1, but the long label sits at index 1.
     */
    val lambda2: @Composable () -> Unit = {
        val chips = listOf(
            "Chip 1",
            "Chip 2 Chip 2 Chip 3 Chip 4 Chip 5 Chip 6 Chip 7 Chip 8",
            "Chip 3",
            "Chip 4",
            "Chip 5",
            "Chip 6",
            "Chip 7"
        )
        val spacing = dimensionResource(DimenResIds.spacing)
        TwoRowChipLayout(Modifier.padding(spacing), spacing, spacing) {
            for (chip in chips) {
                SuggestionChip(SuggestionChipItem(ResourceHolder.Str(chip), false, ChipStyle.Default), {})
            }
        }
    }

    /**
     * The long label comes last, after "Chip 1" and "Chip 3" to "Chip 7".
     */
    val lambda3: @Composable () -> Unit = {
        val chips = listOf(
            "Chip 1",
            "Chip 3",
            "Chip 4",
            "Chip 5",
            "Chip 6",
            "Chip 7",
            "Chip 2 Chip 2 Chip 3 Chip 4 Chip 5 Chip 6 Chip 7 Chip 8"
        )
        val spacing = dimensionResource(DimenResIds.spacing)
        TwoRowChipLayout(Modifier.padding(spacing), spacing, spacing) {
            for (chip in chips) {
                SuggestionChip(SuggestionChipItem(ResourceHolder.Str(chip), false, ChipStyle.Default), {})
            }
        }
    }

    /**
     * Twelve short labels with no long one; the last six end in a space, so none equals an earlier
     * label exactly.
     */
    val lambda4: @Composable () -> Unit = {
        val chips = listOf(
            "Chip 1",
            "Chip 3",
            "Chip 4",
            "Chip 5",
            "Chip 6",
            "Chip 7",
            "Chip 2 ",
            "Chip 3 ",
            "Chip 4 ",
            "Chip 5 ",
            "Chip 6 ",
            "Chip 7 "
        )
        val spacing = dimensionResource(DimenResIds.spacing)
        TwoRowChipLayout(Modifier.padding(spacing), spacing, spacing) {
            // Chips are emitted in list order, twelve here.
            for (chip in chips) {
                SuggestionChip(SuggestionChipItem(ResourceHolder.Str(chip), false, ChipStyle.Default), {})
            }
        }
    }
}
